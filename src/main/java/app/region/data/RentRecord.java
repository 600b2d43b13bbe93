/*
 * A plain holder of five public text fields for one rent record; every field starts as "", so an
 * unset field reads empty, not null.
 */
package app.region.data;

/*
 * One apartment or officetel rent deal of the real-price lists
 */
public class RentRecord {
    public String name = "";
    public String floor = "";
    public String area = "";
    public String deposit = "";
    public String monthlyRent = "";
}
