package id.jurnal.JurnalTouch.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Currency {

  /**
   * Divisor 1 and at most 2 fraction digits.
   */
  private static final String FORMAT_1_2 = "1,2";

  /**
   * format currency
   *
   * @param value amount to format
   * @return Indonesian Rupiah format
   */
  public String formatCurrency(double value) {
    return formatCurrency(FORMAT_1_2, "IDR", value, false, false);
  }

  /**
   * format currency without prefix (Rp) and suffix (,00)
   *
   * @param value amount to format
   * @return Indonesian Rupiah format without prefix and suffix
   */
  public String formatCurrencyNoPS(double value) {
    // This produces the same string as formatCurrency(double).
    return formatCurrency(FORMAT_1_2, "IDR", value, false, false);
  }

  public String formatCurrencyNoP(double value) {
    // fixedFraction is true, so two fraction digits are always shown.
    return formatCurrency(FORMAT_1_2, "IDR", value, false, true);
  }

  /**
   * format currency; the given format and locale are ignored, "1,2" and IDR are always used
   *
   * @param format        ignored
   * @param locale        ignored
   * @param value         what value in double
   * @param dollar        showing prefix in dollar?
   * @param fixedFraction always show the fraction digits?
   * @return formated value
   */
  public String formatCurrency(String format, String locale, double value, boolean dollar, boolean fixedFraction) {
    // format and locale are always replaced, and rp is always false.
    return formatCurrency(FORMAT_1_2, "IDR", value, dollar, fixedFraction, false);
  }

  public String formatCurrencyWithoutSymbol(double value) {
    // Rounds half-up to 2 places, e.g. 1234.567 gives "1,234.57".
    return parseCurrency(BigDecimal.valueOf(value));
  }

  /**
   * format currency
   *
   * @param format        divisor and maximum fraction digits separated by comma, example 1,2 means divide by 1 and show up to 2 fraction digits
   * @param locale        IDR, or anything else for the other separators
   * @param value         what value in double
   * @param dollar        showing prefix in dollar? (only when locale is not IDR)
   * @param fixedFraction always show the fraction digits?
   * @param rp            showing prefix in Rp.? (only when locale is not IDR)
   * @return formated value
   */
  public String formatCurrency(String format, String locale, double value, boolean dollar, boolean fixedFraction, boolean rp) {
    Locale loc = new Locale("in", "ID");
    DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(loc);
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(loc);
    //removing currency symbol
    symbols.setCurrencySymbol("");
    // IDR uses '.' for decimals and ',' for grouping. Any other locale uses the reverse.
    if (locale.equals("IDR")) {
      symbols.setMonetaryDecimalSeparator('.');
      symbols.setGroupingSeparator(',');
    } else {
      if (dollar)
        symbols.setCurrencySymbol("$ ");
      if (rp) {
        symbols.setCurrencySymbol("Rp. ");
      } else if (!dollar) {
        symbols.setCurrencySymbol("");
      }
      symbols.setMonetaryDecimalSeparator(',');
      symbols.setGroupingSeparator('.');
    }
    // format must be "<int>,<int>". A missing part throws ArrayIndexOutOfBoundsException and a
    // non-number throws NumberFormatException. A divisor of 0 makes value Infinity.
    String[] split = format.split(",");
    int divisor = Integer.parseInt(split[0]);
    int fractionDigits = Integer.parseInt(split[1]);
    value = value / divisor;
    //display the fraction digits even when zero only if requested
    if (fixedFraction) formatter.setMinimumFractionDigits(fractionDigits);
    formatter.setMaximumFractionDigits(fractionDigits);
    formatter.setDecimalFormatSymbols(symbols);
    return formatter.format(value);
  }

  // start number input formatting

  /**
   * parsing and add omputed numeric string with new digit number
   *
   * @param sourceString current input text
   * @param digit        digit to append
   * @return new string
   */
  public String addNumber(String sourceString, String digit) {
    /**
     * break if currently string is equal to the maximum price digit in api,
     * and it's not a decimal separator, as maximum numbers need to store
     * decimal also
     */
    if (isAlreadyMaximumDigit(sourceString) && !isContainDecimalSeparator(sourceString))
      return sourceString;

    /**
     * return if currently string is only containing decimal separator
     * so string can be appended with the same generic way
     */
    if (isOnlyDecimalSeparator(sourceString))
      return sourceString.concat(digit);

    /**
     * general case
     */
    String whole = "";
    // Example: "1,234" plus "5" becomes "1234" and then "12,345". "12.5" plus "3" becomes "12.53".
    String decimal = "";

    /**
     * prepare string to be computed
     */
    sourceString = cleanString(sourceString);

    /**
     * parsing stage, decimal number not more than 6 digit
     */
    String[] numbers = sourceString.split("\\.");
    // A trailing '.' was handled above, so a fraction part is present whenever numbers has two
    // elements.
    if (numbers.length > 0) {
      whole = numbers[0];
      if (numbers.length > 1) {
        /**
         * accept digit only if decimal has no more than 6 digit number
         * or truncate if it over
         */
        decimal = ".".concat(numbers[1].length() < Constants.IDigit.DECIMAL_PLACES ?
            numbers[1].concat(digit) : numbers[1]);
        // decimal includes its leading '.', hence the limit of DECIMAL_PLACES + 1 = 7 characters.
        if (decimal.length() > Constants.IDigit.DECIMAL_PLACES + 1)
          decimal = decimal.substring(0, Constants.IDigit.DECIMAL_PLACES + 1);
      } else if (digit.equals(".")) {
        decimal = digit;
      } else {
        whole = whole.concat(digit);
      }
    }

    /**
     * add grouping separator of thousand into the
     * number if it's still acceptable digit length
     */
    whole = addGroupingSeparator(whole);

    if (isContainDecimalSeparator(whole))
      whole = generalDigitFormatter(whole, whole);

    return whole.concat(decimal);
  }

  /**
   * same as the add method, the thing is to remove digit (actually just pop-up remove 1 right char
   * but applied general way using add equivalent)
   *
   * @param sourceString current input text
   * @return new string
   */
  public String removeNumber(String sourceString) {

    /**
     * return if currently string is only containing decimal separator
     * so string no need to pop up as no decimal left
     */
    if (isOnlyDecimalSeparator(sourceString))
      return sourceString.substring(0, sourceString.length() - 1);

    String whole = "";
    String decimal = "";

    /**
     * prepare string to be computed
     */
    sourceString = cleanString(sourceString);

    /**
     * parsing stage
     */
    String[] numbers = sourceString.split("\\.");
    if (numbers.length > 0) {
      whole = numbers[0];
      if (numbers.length > 1) {
        String lastDecimals = numbers[1];
        // A lone fraction digit is dropped together with the '.', e.g. "12.5" gives "12". "1,234"
        // gives "123".
        if (numbers[1].length() > 1)
          decimal = ".".concat(popNumber(lastDecimals));
      } else {
        whole = popNumber(whole);
      }
    }

    /**
     * add grouping separator of thousand into the
     * number if it's still acceptable digit length
     */
    whole = addGroupingSeparator(whole);
    return whole.concat(decimal);
  }

  /**
   * format currency
   *
   * @param value in BigDecimal
   * @return Indonesian Rupiah format
   */
  public String parseCurrency(BigDecimal value) {
    // After setScale(2), toString never uses exponent notation, so splitting on '.' always finds
    // the fraction.
    value = value.setScale(2, RoundingMode.HALF_UP);

    // This also catches small negatives that round to zero, e.g. -0.001.
    if (value.compareTo(BigDecimal.valueOf(0)) == 0) {
      return "0.00";
    }
    String whole = "";
    String fractional = "";

    String[] data = String.valueOf(value).split("\\.");
    if (data.length > 0) {
      whole = addGroupingSeparator(data[0]);
    }
    if (data.length > 1) {
      fractional = ".".concat(data[1]);
      if (data[1].length() < 2) {
        fractional = fractional.concat("0");
      }
    } else {
      fractional = ".00";
    }
    String result = "";
    result = result.concat(whole);
    result = result.concat(fractional);
    return result;
  }

  /**
   * Inserts ',' every 3 digits counting from the right, e.g. "-1234567" gives "-1,234,567". A sign
   * is expected only at index 0. An empty input returns "".
   */
  private String addGroupingSeparator(String sourceString) {
    boolean isNegative = sourceString.contains("-");
    StringBuilder rebuilder = new StringBuilder();
    if (isNegative)
      sourceString = sourceString.substring(1, sourceString.length());

    int count = 0;
    for (int i = sourceString.length() - 1; i >= 0; i--) {
      if (count == 3) {
        rebuilder.append(",");
        count = 0;
      }
      count++;
      rebuilder.append(sourceString.charAt(i));
    }

    if (isNegative)
      rebuilder.append("-");
    return rebuilder.reverse().toString();
  }

  private String cleanString(String sourceString) {
    // The character class removes every 'R', 'p' and ',' wherever they occur.
    return sourceString.replaceAll("[Rp,]", "");
  }

  /**
   * Drops the last character. An empty input stays empty.
   */
  private String popNumber(String sourceString) {
    StringBuilder rebuilder = new StringBuilder();
    for (int i = 0; i < sourceString.length() - 1; i++)
      rebuilder.append(sourceString.charAt(i));
    return rebuilder.toString();
  }

  public boolean isAlreadyMaximumDigit(String sourceString) {
    return cleanString(sourceString).length() >= Constants.IGlobalSettings.MAXIMUM_PRICE_DIGIT;
  }

  private boolean isOnlyDecimalSeparator(String sourceString) {
    // True when the first '.' is the final character: "12." is true, "1.2." is false, and "" is
    // false.
    return sourceString.length() > 0 && sourceString.indexOf('.') == sourceString.length() - 1;
  }

  private boolean isContainDecimalSeparator(String sourceString) {
    return sourceString.length() > 0 && sourceString.contains(".");
  }

  public String percentFormatter(String value) {
    // value must be non-empty, or substring throws. A second '.' typed at the end is discarded.
    if (value.substring(0, value.length() - 1).contains(".")
        && value.charAt(value.length() - 1) == '.')
      return value.substring(0, value.length() - 1);
    double ceilingPercent = 100;
    double percentDouble;
    try {
      percentDouble = Double.parseDouble(value);
      // Values of 100 or more become "100", e.g. "150" or "100.5".
      if (percentDouble - ceilingPercent >= 0)
        value = "100";
    } catch (NumberFormatException e) {
      // Unparseable input falls through unchanged to the fraction truncation.
      e.printStackTrace();
    }
    if (value.contains(".")) {
      String wholePart = value.substring(0, value.indexOf('.'));
      String fractionPart = value.substring(value.indexOf('.') + 1, value.length());
      if (fractionPart.length() > Constants.IDigit.DECIMAL_PLACES) {
        fractionPart = fractionPart.substring(0, Constants.IDigit.DECIMAL_PLACES);
      }
      value = wholePart.concat(".").concat(fractionPart);
    }
    return value;
  }

  public String generalDigitFormatter(String value, String maximum) {
    // Same rules as percentFormatter, but clamps to maximum. A value or maximum that cannot be
    // parsed is left unclamped.
    if (value.substring(0, value.length() - 1).contains(".")
        && value.charAt(value.length() - 1) == '.')
      return value.substring(0, value.length() - 1);
    BigDecimal valueBD;
    try {
      valueBD = new BigDecimal(value);
      if (valueBD.compareTo(new BigDecimal(maximum)) > 0)
        return maximum;
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    if (value.contains(".")) {
      String wholePart = value.substring(0, value.indexOf('.'));
      String fractionPart = value.substring(value.indexOf('.') + 1, value.length());
      if (fractionPart.length() > Constants.IDigit.DECIMAL_PLACES)
        fractionPart = fractionPart.substring(0, Constants.IDigit.DECIMAL_PLACES);
      value = wholePart.concat(".").concat(fractionPart);
    }
    return value;
  }

  public String formatTwoDecimalFromDouble(double x) {
    String result;
    // An English locale forces '.' as the decimal separator.
    Locale locale = new Locale("en");
    long lngValue = (long)x;
    if (x == lngValue)
      result = String.format(locale, "%d", lngValue);
    else
      result = String.format(locale, "%.2f", x);
    // Only one trailing zero is trimmed: 2.5 gives "2.50" then "2.5", and 2.001 gives "2.00" then
    // "2.0".
    if (result.contains(".") && result.charAt(result.length() - 1) == '0') {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }

  // end number input formatting
}
