/*
 * Layouts that CreditsFormatter switches on when rendering amounts.
 */
package credits;

enum CreditsFormatStyle
{
    EXACT,
    TRUNCATED_WITH_K,
    NO_CURRENCY_SIGN_AND_NO_GROUPING_SYMBOL_STYLE
}
