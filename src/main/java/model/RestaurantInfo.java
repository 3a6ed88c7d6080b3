/*
 * Holds a restaurant's name as getRestaurant fills it; null for unknown ids.
 */
package model;

public class RestaurantInfo {
    public String name;
}
