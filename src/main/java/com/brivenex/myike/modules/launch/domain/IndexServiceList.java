package com.brivenex.myike.modules.launch.domain;

/**
 * Reply of index.listshop. Nothing requests it in use, so no field is read.
 */
public class IndexServiceList {
}
