/*
 * Declares the serializable profile details a head card needs: head image, head id, nickname, a
 * name, a background and an svga value.
 */
package com.evleto.live.model;

import java.io.Serializable;

/**
 * 用户或者主播的头像信息
 *
 */
public interface ProfileCard extends Serializable {
    String getHead();

    String getNickname();

    /**
     * Lowercase h in the method name is part of the contract implementers must match.
     */
    Integer getheadid();

    String getName();

    String getBackground();

    String getSvga();
}
