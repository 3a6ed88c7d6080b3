/*
 * Holds a tourism item's name as getTourism fills it; null for unknown ids.
 */
package model;

public class TourismInfo {
    public String name;
}
