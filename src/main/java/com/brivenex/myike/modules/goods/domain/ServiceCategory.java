package com.brivenex.myike.modules.goods.domain;

/**
 * Nothing requests this reply in use, so no field is read.
 */
public class ServiceCategory {
}
