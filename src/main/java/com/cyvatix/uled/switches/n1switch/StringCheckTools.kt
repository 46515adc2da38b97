package com.cyvatix.uled.switches.n1switch

/**
 * 字符串校验工具类
 * 提供空格、特殊字符、emoji等非法字符检测功能
 *
 * Desc: Provides validation for strings containing whitespace, emoji, or special characters
 */
object StringCheckTools {

    /**
     * Emoji检测正则表达式
     * 支持常见emoji的unicode范围
     */
    private val EMOJI_PATTERN = Regex(
        "[\\x{1F300}-\\x{1F3FF}\\x{1F400}-\\x{1F64F}\\x{1F680}-\\x{1F6FF}\\u2600-\\u26FF\\u2700-\\u27BF\\u2300-\\u23FF\\u2B50\\u2B55\\u3030]"
    )

    /**
     * 检测是否包含空格(包括半角空格、全角空格、制表符等所有Unicode空白字符)
     * @param text 待检测字符串
     * @return true表示包含空格，false表示不包含
     */
    fun containsWhitespace(text: String): Boolean {
        // isWhitespace also matches the full-width space U+3000 and tabs, not only ' '. An empty
        // string returns false.
        return text.any { it.isWhitespace() }
    }

    /**
     * 检测是否包含emoji表情符号
     * @param text 待检测字符串
     * @return true表示包含emoji，false表示不包含
     */
    fun containsEmoji(text: String): Boolean {
        return EMOJI_PATTERN.containsMatchIn(text)
    }

    /**
     * 检测是否包含特殊字符
     * 允许的字符: 字母、数字、中文、空格(由containsWhitespace单独检测)
     * @param text 待检测字符串
     * @return true表示包含特殊字符，false表示不包含
     */
    fun containsSpecialChar(text: String): Boolean {
        // Whitespace is accepted here so that containsWhitespace alone reports it. Every character
        // outside the three allowed groups, including symbols such as U+2600, counts as special.
        // An empty string returns false.
        return text.any { char ->
            when {
                // 允许字母和数字
                char.isLetterOrDigit() -> false
                // 允许中文(CJK统一汉字)
                char.code in 0x4E00..0x9FFF -> false
                // 允许空格(会被containsWhitespace单独检测)
                char.isWhitespace() -> false
                // 其他字符都视为特殊字符
                else -> true
            }
        }
    }

    /**
     * 综合检测：是否包含任何非法字符
     * @param text 待检测字符串
     * @return true表示包含非法字符，false表示合法
     */
    fun containsAnyOf(text: String): Boolean {
        // The checks short-circuit in this order, so the emoji regex runs only when no whitespace
        // is found.
        return containsWhitespace(text) || containsEmoji(text) || containsSpecialChar(text)
    }
}
