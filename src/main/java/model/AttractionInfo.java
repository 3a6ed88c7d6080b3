/*
 * Holds an attraction's name as getAttraction fills it; null for unknown ids.
 */
package model;

public class AttractionInfo {
    public String name;
}
