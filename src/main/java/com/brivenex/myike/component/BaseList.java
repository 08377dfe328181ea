/*
 * Empty Serializable base; subclasses inherit serializability for Bundle or Intent extras.
 */
package com.brivenex.myike.component;

import java.io.Serializable;

public class BaseList implements Serializable{
}
