package com.brivenex.myike.modules.user.domain;

/**
 * Only the success of the exchange matters; nothing of the reply is read.
 */
public class ExchangeCoupon {
}
