package com.evleto.live.model;

/**
 * One entry of ContactList. Nothing reads its fields yet.
 */
public class ContactItem {
}
