/*
 * A plain holder that getImages fills from the image table's image column.
 */
package model;

/** One image of an item: the file name that follows the media address. */
public class ImageInfo {
    public String image;
}
