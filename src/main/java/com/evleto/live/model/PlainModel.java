package com.evleto.live.model;

/**
 * Adds no members; every field and method comes from GiftInfo.
 */
public class PlainModel extends GiftInfo {
}
