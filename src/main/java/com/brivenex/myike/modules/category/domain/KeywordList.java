package com.brivenex.myike.modules.category.domain;

/**
 * Nothing requests this reply in use, so no field is read.
 */
public class KeywordList {
}
