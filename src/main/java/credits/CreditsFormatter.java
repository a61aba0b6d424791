/*
 * Renders Credits as text according to a layout style, a hide-zero flag and an optional locale,
 * with shared configurations exposed as constants. Unknown values, and zeros when hiding zero,
 * render as empty text. Don't-care and tournament-chip amounts print as plain integers,
 * abbreviated with K in the truncated style. Money amounts are read as hundredths, printed with up
 * to two fraction digits and prefixed by a currency sign held in process-wide static state that
 * setCurrencySign sets.
 */
package credits;

import app.logging.Log;

import app.util.Preconditions;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CreditsFormatter
{
  public static String CURRENCY_SIGN_DEFAULT = "$";
  /**
   * Shared by every formatter and null until setCurrencySign is called.
   */
  private static String currencySign = null;

  public static void setCurrencySign(String value)
       {
             CreditsFormatter.currencySign = value;
       }

  public static final CreditsFormatter PLAIN =
    new CreditsFormatter(CreditsFormatStyle.NO_CURRENCY_SIGN_AND_NO_GROUPING_SYMBOL_STYLE, false, null);
  public static final CreditsFormatter TRUNCATED_HIDING_ZERO =
    new CreditsFormatter(CreditsFormatStyle.TRUNCATED_WITH_K, true, null);
  public static final CreditsFormatter TRUNCATED =
     new CreditsFormatter(CreditsFormatStyle.TRUNCATED_WITH_K, false, null);
  public static final CreditsFormatter EXACT =
     new CreditsFormatter(CreditsFormatStyle.EXACT, false, null);
  public static final CreditsFormatter EXACT_HIDING_ZERO =
    new CreditsFormatter(CreditsFormatStyle.EXACT, true, null);
   
  public static final CreditsFormatter EXACT_US =
    new CreditsFormatter(CreditsFormatStyle.EXACT, false, Locale.US);


    private CreditsFormatStyle style;
    private boolean hideZero;
    private final Locale locale;
    private CreditsFormatter(CreditsFormatStyle style, boolean hideZero, Locale locale)
    {
        Preconditions.assertNotNull(style);
        this.style = style;
        this.hideZero = hideZero;
        this.locale = locale;
    }

    public boolean isHidingZero()
    {
        return hideZero;
    }

    public String format(Credits credits)
    {
        Preconditions.assertNotNull(credits);
        if (credits.isUnknown())
        {
            return "";
        }
        if (credits.isZero() && isHidingZero())
        {
            return "";
        }
        if (credits.isDontCare() || credits.isTournamentChips())
        {
            return formatRaw(credits);
        }

        NumberFormat numberFormat;
        // A null locale falls back to the JVM default number format, so separators follow that
        // default.
        if (locale == null)
        {
          numberFormat = NumberFormat.getNumberInstance();
        }
        else
        {
          numberFormat = NumberFormat.getInstance(locale);
        }
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);
        assert !credits.isTournamentChips();
        // Truncation applies only in the K style and only to amounts of 100000 or more: 123456
        // becomes 123400 and prints as 1,234 under a US locale.
        boolean truncate =
            style.equals(CreditsFormatStyle.TRUNCATED_WITH_K) &&
            !isUnderTruncationLimit(credits);

        if (truncate)
        {
            credits = truncate(credits);
        }

        BigDecimal bd = toBigDecimal(credits);

        String text;

        if (style.equals(CreditsFormatStyle.NO_CURRENCY_SIGN_AND_NO_GROUPING_SYMBOL_STYLE))
        {
            numberFormat.setGroupingUsed(false);
            text = numberFormat.format(bd);
        }
        else
        {
            text = currencySignFor(credits.getType()) + numberFormat.format(bd);
        }

        // An amount of 1230 formats as 12.3, so a zero is appended to give 12.30; 1200 prints as
        // 12 and is left alone.
        if (!truncate && credits.getAmount() % 10 == 0 && credits.getAmount() % 100 != 0)
        {
            text += "0";
        }

        return text;
    }

    private String formatRaw(Credits credits)
    {
        // For example 250000 becomes 250K, while 99999 stays as it is.
        if (style.equals(CreditsFormatStyle.TRUNCATED_WITH_K))
        {
            return abbreviate(Long.toString(credits.getAmount()));
        }
        return Long.toString(credits.getAmount());
    }

    /**
     * Only play and real money get a sign. While no sign is set, every call logs an error and
     * returns the default.
     */
    public static String currencySignFor(CreditsType type)
    {
        if (!type.getMonetaryType().isMoney())
        {
            return "";
        }
        if (currencySign == null)
        {
          Log.getInstance().error("CreditsFormatter", "Currency Sign not set! Using default! " + currencySign);
          return CURRENCY_SIGN_DEFAULT;
        }
        return currencySign;
    }


    public static boolean isUnderTruncationLimit(Credits amount)
    {
        assert !amount.isTournamentChips();
        // 100000 hundredths, which is 1000.00 in money terms.
        return amount.getAmount() < 100000;
    }

    private Credits truncate(Credits credits)
    {
        assert !credits.isTournamentChips();
        assert !isUnderTruncationLimit(credits);
        // Drops the last two digits: 123456 becomes 123400.
        return new Credits(100 * (credits.getAmount() / 100), credits.getType());
    }

    private BigDecimal toBigDecimal(Credits credits)
    {
        // Scale 2 turns 12345 into 123.45.
        return BigDecimal.valueOf(credits.getAmount(), 2);
    }

    private String abbreviate(String text)
    {
        if ((text != null) && (text.length() != 0))
        {
            long amount = Long.parseLong(text);
            StringBuffer outbuf = new StringBuffer();

            if (amount < 100000)
            {
                outbuf.append(amount);
            }
            else
            {
                // Integer division drops the remainder, so 250999 gives 250K.
                outbuf.append(amount / 1000);
                outbuf.append('K');
            }

            return outbuf.toString();
        }
        else
        {
            return text;
        }
    }
}
