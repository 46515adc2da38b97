/*
 * Renders characters with an Android Paint as white-on-black bitmaps, packs their gray levels at
 * the requested bits per pixel, and emits C source that declares an LVGL font from them.
 * generateLvglGlyphs comes first: it draws each distinct character of the input once, in
 * first-appearance order, and fills arrayUnicodeList as a side effect. Its GlyphInfo list is then
 * passed, with the same bpp, to generateLvglFontHeader. That method concatenates the bitmaps,
 * writes one descriptor per glyph, and builds a sparse character map that points back into the
 * list's order. The two loaders turn a font asset or file into a Typeface, or null when loading
 * fails.
 */
package com.cyvatix.uled.switches.n1switch.LVGL

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log

/**
 * LVGL字体生成器
 * 将普通字体转换为LVGL可用的.c格式字体文件
 */
class LvglFontGenerator {
    /**
     * Tracks which character codes already have a glyph in the current generateLvglGlyphs call, so
     * a repeated character is drawn only once.
     */
    private val arrayUnicodeSet= mutableSetOf<Int>()
    /**
     * Character codes of the last text passed to generateLvglGlyphs, in text order with repeats
     * kept, unlike the glyph list, which holds each code once; it is cleared at the start of each
     * call.
     */
    public val arrayUnicodeList=ArrayList<Int>()
    companion object {
        private const val TAG = "LvglFontGenerator"
    }
    
    /**
     * 数据类用于存储字形信息
     */
    data class GlyphInfo(
        val char: Char,
        val width: Int,
        val height: Int,
        val data: ByteArray,
        val advance: Int,
        val bearingX: Int,
        val bearingY: Int
    ) {
        /**
         * Compares data by content, because an array's own equality is by reference; hashCode
         * below mixes the same seven fields, so equal glyphs hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as GlyphInfo

            if (char != other.char) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (!data.contentEquals(other.data)) return false
            if (advance != other.advance) return false
            if (bearingX != other.bearingX) return false
            return bearingY == other.bearingY
        }

        override fun hashCode(): Int {
            var result = char.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + data.contentHashCode()
            result = 31 * result + advance
            result = 31 * result + bearingX
            result = 31 * result + bearingY
            return result
        }
    }
    
    /**
     * 从系统字体生成LVGL字体的字形数据
     * @param text 要生成的字符范围
     * @param typeface 字体
     * @param textSize 字体大小
     * @param bpp 每像素位数 (1, 2, 4, 8)
     * @return 字形信息列表
     */
    fun generateLvglGlyphs(
        text: String,
        typeface: Typeface = Typeface.DEFAULT,
        textSize: Int = 28,
        bpp: Int = 1
    ): List<GlyphInfo> {

        val glyphs = mutableListOf<GlyphInfo>()
        arrayUnicodeSet.clear()
        arrayUnicodeList.clear()
        // Iterates UTF-16 code units, so a character outside the Basic Multilingual Plane arrives
        // as two surrogate halves, each drawn separately. For input "aba" two glyphs ('a', 'b')
        // are made, while arrayUnicodeList becomes 97, 98, 97.
        for (char in text) {
            try {
                if (!arrayUnicodeSet.contains(char.code)){
                    arrayUnicodeSet.add(char.code)
                    glyphs.add(generateGlyphForChar(char, typeface, textSize, bpp))
                }

                arrayUnicodeList.add(char.code)
            } catch (e: Exception) {
                // A character that fails is logged and skipped, and the loop goes on with the rest
                // of the text.
                Log.e(TAG, "Failed to generate glyph for char: $char", e)
            }
        }
        return glyphs
    }
    private fun isEnglishLetter(char: Char): Boolean {
        return (char in 'a'..'z' || char in 'A'..'Z') && char.isLetter()
    }
    private fun isNumberLetter(char: Char): Boolean {
        return char in '0'..'9'
    }
    /**
     * 为单个字符生成字形数据
     */
    private fun generateGlyphForChar(char: Char, typeface: Typeface, textSize: Int, bpp: Int): GlyphInfo {
        // White anti-aliased text on the black canvas below makes each pixel's brightness the
        // coverage that later becomes the glyph's gray level.
        val paint = Paint().apply {
            this.typeface = typeface
            this.textSize = textSize.toFloat()
            this.color = Color.WHITE
            this.isAntiAlias = true
        }
        
        // 获取字符边界
        val bounds = Rect()
        val charStr = char.toString()
        // bounds is relative to the drawing origin, so right is how far ink reaches to the right
        // of x = 0.
        paint.getTextBounds(charStr, 0, charStr.length, bounds)
        
        // 添加一些边距
        var padding: Int
        // ASCII letters 8, digits 4, everything else 2. The bitmap takes at least 8, so every glyph
        // has the same height and keeps its whole descent below the baseline.
        if (isEnglishLetter(char)) {
            padding=8
        }else if (isNumberLetter(char)){
            padding=4
        }else{
            padding=2
        }
        val widths = FloatArray(1)
        paint.getTextWidths(charStr, 0, 1, widths)
        // Rounds the horizontal width up, e.g. 13.2 becomes 14; this becomes adv_w in the
        // generated descriptor.
        val advance =  Math.ceil(widths[0].toDouble()).toInt()
        
        // 创建位图
        val metrics = paint.getFontMetrics()
        // 确保为底部标点符号预留足够空间
        val bitmapHeight = ( metrics.descent - metrics.ascent + maxOf(padding, 8)).toInt()
        // Setting the baseline 8 px below the ascent line puts the 8 extra rows on top, so the
        // rows left below the baseline equal the descent, which base_line in the header relies on.
        val baseLinePosition = (-metrics.ascent + 8).toInt()

        val left=bounds.left
        val bottom=bounds.bottom
        // Drawing starts at x = 0, so ink ends at bounds.right. For example, left 1 and right 12
        // give max(12, 11) + 2 = 14 columns.
        val bitmapWidth = maxOf(bounds.right, bounds.width()) + 2
        val bounds_height=bounds.height()
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The black background makes untouched pixels pack as 0.
        canvas.drawColor(android.graphics.Color.BLACK)
        
        // 计算绘制位置
        val x = 0+0f
        val y = baseLinePosition.toFloat()
        
        // 绘制字符
        canvas.drawText(charStr, x, y, paint)
        
        // 转换为LVGL位图格式
        val bitmapData = convertBitmapToGlyphData(bitmap, bitmapWidth, bitmapHeight, bpp)
        
        return GlyphInfo(
            char = char,
            width = bitmapWidth,
            height = bitmapHeight,
            data = bitmapData,
            advance = advance,
            bearingX = 0,
            bearingY = -baseLinePosition
        )
    }
    
    /**
     * 将位图转换为LVGL字形数据格式
     */
    private fun convertBitmapToGlyphData(bitmap: Bitmap, width: Int, height: Int, bpp: Int): ByteArray {
        // The row stride is ceil(width * bpp / 8) bytes, e.g. width 15 at 4 bpp gives 8. Each row
        // starts at y * bytesPerRow.
        val bytesPerRow = (width * bpp + 7) / 8
        val data = ByteArray(bytesPerRow * height)
        
        for (y in 0 until height) {
            var bitPos = 0
            var byteIndex = y * bytesPerRow
            var currentByte = 0
            
            for (x in 0 until width ) {
                val pixel = bitmap.getPixel(x, y)
                // Dividing by 3.25 caps a pure white pixel at 765 / 3.25 = 235, so white becomes 1
                // at 1 bpp, 3 at 2 bpp, 14 at 4 bpp and 235 at 8 bpp.
                val gray = ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3.25).toInt()
                
                // 根据bpp调整像素值
                val adjustedGray = when (bpp) {
                    1 -> if (gray > 128) 1 else 0
                    2 -> (gray / 64) and 0x03
                    4 -> (gray / 16) and 0x0F
                    8 -> gray
                    else -> if (gray > 128) 1 else 0
                }
                
                // 打包像素值到字节中
                currentByte = (currentByte shl bpp) or adjustedGray
                bitPos += bpp
                
                // 当填满一个字节时，写入数据
                if (bitPos >= 8) {
                    // toByte keeps the low 8 bits, so 8-bit values above 127 are stored as
                    // negative bytes; the header writer prints them back as unsigned hex.
                    data[byteIndex] = currentByte.toByte()
                    byteIndex++
                    bitPos = 0
                    currentByte = 0
                }
            }
            
            // 写入最后一个不完整的字节
            if (bitPos > 0) {
                // Left-aligns a partial byte so the row's last pixels sit in the high bits, with
                // zeros after them; at 4 bpp and width 15, a last pixel of 0x0E becomes 0xE0.
                data[byteIndex] = (currentByte shl (8 - bitPos)).toByte()
            }
        }
        
        return data
    }
    
    /**
     * 生成LVGL字体的.c文件内容
     * @param glyphs 字形信息列表
     * @param fontName 字体名称
     * @param fontSize 字体大小
     * @param bpp 每像素位数
     * @return .c文件内容
     */
    fun generateLvglFontHeader(
        glyphs: List<GlyphInfo>,
        fontName: String,
        fontSize: Int,
        bpp: Int,
        rangeStart: Int = 0x0020,
        rangeEnd: Int = 0x7E
    ): String {
        // Writes the bitmap array, the descriptors, the cmap and then the font structures, in that
        // order, because each later C declaration refers to the earlier arrays by name.
        val sb = StringBuilder()
        
        // 文件头注释
        sb.append("/*\n")
        sb.append(" * LVGL Font: $fontName\n")
        sb.append(" * Size: $fontSize\n")
        sb.append(" * BPP: $bpp\n")
        sb.append(" * Generated by Android LVGL Font Generator\n")
        sb.append(" */\n\n")
        
        // 宏定义开始
        sb.append("#ifndef ${fontName.uppercase()}_FONT_${fontSize}_H\n")
        sb.append("#define ${fontName.uppercase()}_FONT_${fontSize}_H\n\n")
        
        // 包含必要的头文件
        sb.append("#ifdef __cplusplus\n")
        sb.append("extern \"C\" {\n")
        sb.append("#endif\n\n")
        sb.append("#include \"lvgl/lvgl.h\"\n\n")
        
        // 字形位图数据数组
        sb.append("/* Glyph bitmap data */\n")
        sb.append("static const uint8_t glyph_bitmap[] = {\n")
        
        // 添加所有字符的位图数据
        val glyphDescData = mutableListOf<String>()
        // Running byte offset into glyph_bitmap, recorded as each glyph's bitmap_index; two
        // 40-byte glyphs start at 0 and 40.
        var bitmapOffset = 0
        
        for (glyph in glyphs) {
            sb.append("    /* '${escapeChar(glyph.char)}' */ \n")
            for (i in glyph.data.indices) {
                sb.append("0x${glyph.data[i].toUByte().toString(16).padStart(2, '0')}")
                if (i < glyph.data.size - 1) {
                    sb.append(", ")
                }
                // Starts a new line after each bitmap row, using the same stride as
                // convertBitmapToGlyphData.
                if ((i + 1) % (((glyph.width * bpp) + 7) / 8) == 0) {
                    sb.append("\n")
                }
            }
            // A glyph's last byte has no comma of its own, so this one separates it from the next
            // glyph; the final one leaves a trailing comma, which a C initializer accepts.
            sb.append(",\n")
            
            // 生成字形描述符数据
            val paddedWidth = ((glyph.width * bpp) + 7) / 8 * 8 / bpp
            val paddedHeight = glyph.height
            val xOffset = -glyph.bearingX
            // With ascent -26 and descent 7: height 41, bearingY -34, so ofs_y = 34 - 41 = -7,
            // which puts the box bottom 7 px below the baseline.
            val yOffset = -glyph.bearingY - glyph.height  // Android的bearingY取反再减去高度以匹配LVGL的ofs_y
            glyphDescData.add("    {.bitmap_index = $bitmapOffset, .adv_w = ${glyph.advance}, .box_w = $paddedWidth, .box_h = $paddedHeight, .ofs_x = $xOffset, .ofs_y = $yOffset}")
            bitmapOffset += glyph.data.size
        }
        
        sb.append("};\n\n")
        
        // 字形描述符数组
        sb.append("/* Glyph descriptors */\n")
        sb.append("static const lv_font_fmt_txt_glyph_dsc_t glyph_dsc[] = {\n")
        // Entry 0 is an empty descriptor; glyph_id_start = 1 below maps list position k to
        // descriptor k + 1, the order in which glyphDescData was filled.
        sb.append("    {.bitmap_index = 0, .adv_w = 0, .box_w = 0, .box_h = 0, .ofs_x = 0, .ofs_y = 0},\n")
        sb.append(glyphDescData.joinToString(",\n")).append("\n")
        sb.append("};\n\n")
        
        // 字符映射数组
        sb.append("/* Character mappings */\n")
        sb.append("static const uint16_t unicode_list[] = {\n")
        // The offsets from rangeStart are sorted ascending, and glyph_id_ofs_list gives each
        // one's glyph index in the same order.
        val sortedIndices = glyphs.indices.sortedBy { glyphs[it].char.code }
        sb.append("    ${sortedIndices.map { glyphs[it].char.code - rangeStart }.joinToString(", ")}\n")
        sb.append("};\n\n")
        
        // 字符ID偏移数组
        sb.append("/* Character-to-glyph index mapping */\n")
        sb.append("static const uint16_t glyph_id_ofs_list[] = {\n")
        // Holds each glyph's original position in glyphs, in sorted order, so a code still finds
        // its own descriptor: for glyphs 'b', 'a' with rangeStart 0x20, the two lists are 65, 66
        // and 1, 0.
        sb.append("    ${sortedIndices.map { it.toString() }.joinToString(", ")}\n")
        sb.append("};\n\n")
        
        // 字符映射结构
        sb.append("/* Character map */\n")
        sb.append("static const lv_font_fmt_txt_cmap_t cmaps[] = {\n")
        sb.append("    {\n")
        sb.append("        .range_start = $rangeStart,\n")
        // Inclusive count: the defaults 0x20 to 0x7E give 95.
        sb.append("        .range_length = ${rangeEnd - rangeStart + 1},\n")
        sb.append("        .glyph_id_start = 1,\n")
        sb.append("        .unicode_list = unicode_list,\n")
        sb.append("        .glyph_id_ofs_list = glyph_id_ofs_list,\n")
        // Equals the number of entries written to both lists above.
        sb.append("        .list_length = ${glyphs.size},\n")
        sb.append("        .type = LV_FONT_FMT_TXT_CMAP_SPARSE_FULL\n")
        sb.append("    }\n")
        sb.append("};\n\n")
        
        // 字体描述结构
        sb.append("/* Font descriptor */\n")
        sb.append("static const lv_font_fmt_txt_dsc_t font_dsc = {\n")
        sb.append("    .glyph_bitmap = glyph_bitmap,\n")
        sb.append("    .glyph_dsc = glyph_dsc,\n")
        sb.append("    .cmaps = cmaps,\n")
        sb.append("    .kern_dsc = NULL,\n")
        sb.append("    .kern_scale = 0,\n")
        sb.append("    .cmap_num = 1,\n")
        sb.append("    .bpp = $bpp,\n")
        sb.append("    .kern_classes = 0,\n")
        sb.append("    .bitmap_format = LV_FONT_FMT_TXT_PLAIN\n")
        sb.append("};\n\n")
        
        // 字体结构
        sb.append("/* LVGL font structure */\n")
        sb.append("LV_FONT_DECLARE(${fontName}_font_${fontSize})\n")
        sb.append("const lv_font_t ${fontName}_font_${fontSize} = {\n")
        sb.append("    .get_glyph_dsc = lv_font_get_glyph_dsc_fmt_txt,\n")
        sb.append("    .get_glyph_bitmap = lv_font_get_bitmap_fmt_txt,\n")
        // line_height is fontSize itself, independent of the per-glyph bitmap heights.
        sb.append("    .line_height = $fontSize,\n") // 使用字体大小作为行高
        // Distance from the baseline down to the lowest glyph box bottom.
        sb.append("    .base_line = ${glyphs.maxOfOrNull { it.height + it.bearingY } ?: 0},\n")  // 基线到行底的距离
        sb.append("    .dsc = &font_dsc\n")
        sb.append("};\n\n")
        
        // 宏定义结束
        sb.append("#ifdef __cplusplus\n")
        sb.append("} /* extern \"C\" */\n")
        sb.append("#endif\n\n")
        sb.append("#endif /* ${fontName.uppercase()}_FONT_${fontSize}_H */\n")
        
        return sb.toString()
    }
    
    /**
     * 转义特殊字符
     */
    private fun escapeChar(char: Char): String {
        // Escapes the characters that would break the quoted label in the bitmap's C comment; for
        // example, a backslash becomes two.
        return when (char) {
            '\n' -> "\\n"
            '\r' -> "\\r"
            '\t' -> "\\t"
            '\\' -> "\\\\"
            '\'' -> "\\'"
            '"' -> "\\\""
            else -> char.toString()
        }
    }
    
    /**
     * 从assets加载字体
     */
    fun loadTypefaceFromAssets(assetManager: android.content.res.AssetManager, fontPath: String): Typeface? {
        // Any exception while loading is logged and turned into null, so callers must check the
        // result before passing it on as a Typeface.
        return try {
            Typeface.createFromAsset(assetManager, fontPath)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load font from assets: $fontPath", e)
            null
        }
    }
    
    /**
     * 从系统路径加载字体
     */
    fun loadTypefaceFromFile(filePath: String): Typeface? {
        // Same null-on-failure handling as the asset loader, but for a filesystem path.
        return try {
            Typeface.createFromFile(filePath)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load font from file: $filePath", e)
            null
        }
    }
}
