/*
 * Holds a hotel's name as getHotel fills it; null for unknown ids.
 */
package model;

public class HotelInfo {
    public String name;
}
