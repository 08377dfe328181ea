package com.brivenex.myike.modules.launch.domain;

/**
 * Only the success of the call matters; nothing of the reply is read.
 */
public class Verify {
}
