/*
 * Stateless singleton for places where a model value carries no data.
 */
package com.evleto.live.model

object EmptyModel
