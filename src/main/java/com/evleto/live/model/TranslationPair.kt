/*
 * Holds a source text and its paired target text as immutable values.
 */
package com.evleto.live.model

class TranslationPair(val sourceText: String,
                      val targetText: String)
