/*
 * A plain public-field record of a named place, holding ids, codes and a level, with no methods.
 */
package com.brivenex.myike.modules.user.domain;

public class City{

  public int _id;
  public int id;
  public int pid;
  public String name;
  public int code;
  public int pcode;
  public int level;

}
