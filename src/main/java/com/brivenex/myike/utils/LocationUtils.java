/*
 * Declares an empty utility class with no fields or methods.
 */
package com.brivenex.myike.utils;

public class LocationUtils {
}
