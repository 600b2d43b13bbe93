/*
 * Plain holder of one trade's display strings, each empty until set.
 */
package app.region;

/**
 * One apartment or officetel trade that RealPriceInfo lists and sorts by name.
 */
public class DongRecord {
    public String name = "";
    public String floor = "";
    public String area = "";
    public String price = "";
}
