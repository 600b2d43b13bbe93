/*
 * A plain holder of one record's five text fields, each starting as an empty string rather than
 * null.
 */
package app.region.data;

/*
 * One land trade of the real-price lists
 */
public class LandRecord {
    public String price = "";
    public String area = "";
    public String division = "";
    public String zoning = "";
    public String landCategory = "";
}
