/*
 * Declares an empty class with no fields or methods.
 */
package com.zaldevex.literature.util;

public class ImageDownLoader {
}
