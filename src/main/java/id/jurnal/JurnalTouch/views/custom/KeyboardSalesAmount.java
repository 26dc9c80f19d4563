/*
 * Builds an on-screen numeric keypad that turns digit presses and backspace into an amount
 * formatted as Indonesian rupiah. Each press reads the current amount through getAmount, strips
 * the currency symbol and separators, appends or removes one digit, and formats the result with
 * two decimals. It then passes both the raw digits and the formatted text to updateAmount. In this
 * class getAmount returns null and updateAmount does nothing, so the stored amount comes only from
 * overrides of those two methods.
 */
package id.jurnal.JurnalTouch.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import id.jurnal.JurnalTouch.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class KeyboardSalesAmount extends FrameLayout implements View.OnClickListener {
	private Context mContext;
	/**
	 * Set only by the Fragment constructor; the other constructors leave it null.
	 */
	private Fragment mFragment;
	/**
	 * Found in a separately inflated sales-amount layout that is not added to this view;
	 * getInputText reads it.
	 */
	private EditText mPasswordField;

	public KeyboardSalesAmount(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public KeyboardSalesAmount(Fragment fragment) {
		super(fragment.getContext());
		mFragment = fragment;
		mContext = fragment.getContext();
		init();
	}

	public KeyboardSalesAmount(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public KeyboardSalesAmount(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	private void init() {
		// The keypad layout is inflated into this FrameLayout first, so initViews can find the key
		// views with $.
		inflate(getContext(), R.layout.keyboard, this);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View passwordInput = inflater.inflate(R.layout.fragment_sales_amount, null);

		mPasswordField = passwordInput.findViewById(R.id.et_sales_amount);
		// Every digit key gets a listener here.
		$(R.id.keyboard_0).setOnClickListener(this);
		$(R.id.keyboard_1).setOnClickListener(this);
		$(R.id.keyboard_2).setOnClickListener(this);
		$(R.id.keyboard_3).setOnClickListener(this);
		$(R.id.keyboard_4).setOnClickListener(this);
		$(R.id.keyboard_5).setOnClickListener(this);
		$(R.id.keyboard_6).setOnClickListener(this);
		$(R.id.keyboard_7).setOnClickListener(this);
		$(R.id.keyboard_8).setOnClickListener(this);
		$(R.id.keyboard_9).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		String amount_group = "";
		// Digit keys are recognised by their number_button tag rather than by id.
		if (view.getTag() != null && "number_button".equals(view.getTag())) {
			Locale originalLocale = new Locale("in", "ID");
			// Strips every R, p, comma and period character to get plain digits, then appends the
			// pressed key's text; for example, an amount of "12" and key "3" give "123".
			String current = getAmount().replaceAll("[Rp,.]", "");
			current += ((TextView) view).getText();

			if (!current.equals("")) {
				// Scale 2 with ROUND_FLOOR only adds two zero decimals to whole-number digits, so
				// "123" becomes 123.00 before it is formatted as rupiah.
				BigDecimal input = new BigDecimal(current).setScale(2, BigDecimal.ROUND_FLOOR);
				NumberFormat nf = NumberFormat.getCurrencyInstance(originalLocale);
				amount_group = nf.format(input);
			}

			updateAmount(current, amount_group);
		} else {
			// Backspace is matched by id; an empty amount is left unchanged.
			if (view.getId() == R.id.t9_key_backspace){
				Locale originalLocale = new Locale("in", "ID");
				String current = getAmount();

				if (current.length() > 0) {
					String remained_amount = current.replaceAll("[Rp,.]", "");
					// With two or more digits the last one is dropped, so "123" becomes "12"; with
					// a single digit, the amount is cleared by passing null for both values.
					if (remained_amount.length() > 1) {
						remained_amount = remained_amount.substring(0, (remained_amount.length() - 1));
						BigDecimal input = null;
						if (!remained_amount.equals("")) {
							 input = new BigDecimal(remained_amount).setScale(2, BigDecimal.ROUND_FLOOR);
							NumberFormat nf = NumberFormat.getCurrencyInstance(originalLocale);
							amount_group = nf.format(input);

						}
						updateAmount(remained_amount, amount_group);
					}
					else{
						updateAmount(null, null);
					}
				}
			}
		}
	}

	public String getInputText() {
		return mPasswordField.getText().toString();
	}

	/**
	 * Casts to whatever view type the caller expects without a check, so a wrong type fails with
	 * ClassCastException at the call site.
	 */
	protected <T extends View> T $(int id) {
		return (T) super.findViewById(id);
	}

	/**
	 * Returns null here; onClick reads the current display text through this method.
	 */
	public String getAmount(){
		return null;
	}

	/**
	 * Does nothing here; onClick passes it the raw digit string and its rupiah text, or null for
	 * both when the amount is cleared.
	 */
	public void updateAmount(String current, String amount_group) {

	}
}
