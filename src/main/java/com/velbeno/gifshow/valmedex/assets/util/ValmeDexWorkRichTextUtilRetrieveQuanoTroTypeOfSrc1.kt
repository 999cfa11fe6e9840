/*
 * Captures List<QuanoTro.RichTextPart> as a Gson type token for deserializing rich-text parts.
 */
package com.velbeno.gifshow.valmedex.assets.util

import com.google.gson.reflect.TypeToken

class ValmeDexWorkRichTextUtilRetrieveQuanoTroTypeOfSrc1 : TypeToken<List<QuanoTro.RichTextPart>>()
