@file:JvmName("DraftBlocks")

package app.community.editor

import java.util.UUID

/** A new draft block with a fresh key; the defaults are those of DraftBlock's mask constructor. */
fun DraftBlock(
  type: String,
  text: String = "",
  mediaId: String = "",
  url: String = "",
  style: String = "body",
  fontSize: Int = 17,
  bold: Boolean = false,
  underline: Boolean = false,
  italic: Boolean = false,
  indent: Int = 0,
  align: String = "left",
  paragraphSpacing: Int = 1,
  color: String = "#333333",
  title: String = ""
): DraftBlock = DraftBlock(type, UUID.randomUUID().toString(), text, mediaId, url, style, fontSize, bold, underline, italic, indent, align, paragraphSpacing, color, title)
