/*
 * A plain holder of seven public text fields for one rent record, each starting as an empty
 * string, so a field is null only if a caller assigns null.
 */
package app.region.data;

/*
 * One row-house (연립다세대) rent deal of the real-price lists
 */
public class RowHouseRentRecord {
    public String name = "";
    public String floor = "";
    public String buildYear = "";
    public String area = "";
    public String lotNumber = "";
    public String deposit = "";
    public String monthlyRent = "";
}
