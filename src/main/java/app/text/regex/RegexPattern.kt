/*
 * Holds a regex fragment with its capture-group count. Wrapping adds parentheses and one group, so
 * "a|b" with count 0 becomes "(a|b)" with count 1.
 */
package app.text.regex

/**
 * [regexRaw] 正規表現のプレーンな文字列
 * [wrapInParentheses] 複数の条件で正規表現を組み合わせてcapture groupを作る場合は[wrapInParentheses]をtrueにする
 */
internal class RegexPattern(
    regexRaw: String,
    cnt: Int,
    wrapInParentheses: Boolean
) {

    /**
     * Defaults to no wrapping, so pattern and groupCount keep the given values.
     */
    constructor(regexRaw: String, cnt: Int = 0) : this(regexRaw, cnt, false)

    /**
     * true なら正規表現をグループ化する
     */
    internal val pattern: String = if (wrapInParentheses) "(${regexRaw})" else regexRaw
    internal val groupCount: Int = if (wrapInParentheses) cnt + 1 else cnt
}
