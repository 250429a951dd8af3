package com.evleto.live.model;

/**
 * Adds no members; every field and method comes from Gift.
 */
public class PlainModel extends Gift {
}
