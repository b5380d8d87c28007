package com.galvaza.numeral_system_converter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.galvaza.conversion.BinaryConverter;
import com.galvaza.conversion.DecimalConverter;
import com.galvaza.conversion.HexConverter;
import com.galvaza.conversion.OctalConverter;
import com.galvaza.validator.BinaryValidator;
import com.galvaza.validator.DecimalValidator;
import com.galvaza.validator.HexValidator;
import com.galvaza.validator.NumberChecker;
import com.galvaza.validator.OctalValidator;

/**
 * Each radix is kept in one of two encodings: a RadioButton id in radio mode or a plain number (2,
 * 8, 10, 16) in spinner mode, and convert() accepts either.
 */
public class ConverterFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

	// application specific
	boolean useRadioGroups;

	// Views
	EditText numberInput;
	EditText resultView;
	Button calculateButton;
	Button resetButton;

	RadioGroup fromRadioGroup;
	RadioGroup toRadioGroup;

	// Spinner positions: 0 = BIN, 1 = OCT, 2 = DEC, 3 = HEX
	int spinner1Position = 2;   // DEC
	int spinner2Position = 0;   // BIN
	// Radix, either as radio button id or as number
    int fromRadix = R.id.r10From;
    /**
     * The defaults match the spinner defaults (DEC to BIN), so both modes start with the same
     * conversion before any user choice.
     */
    int toRadix = R.id.r2TO;
	// user input
	String input;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.converter, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			if (!useRadioGroups) {
				// Spinner selection
				spinner1Position = savedInstanceState.getInt("converterSpinner1", 0);
				spinner2Position = savedInstanceState.getInt("converterSpinner2", 0);
			}
			// Radix options
            fromRadix = savedInstanceState.getInt("from", 0);
            toRadix = savedInstanceState.getInt("to", 0);
		}
	}


	/**
	 * Sets up the views of the Converter.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// setup up the layout
		setupViews(useRadioGroups);
	}

	/**
	 * Saves the current state, such as the selected type of conversion.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (!useRadioGroups) {
			// Spinner selection
			outState.putInt("converterSpinner1", spinner1Position);
			outState.putInt("converterSpinner2", spinner2Position);
		}
		// Radix options
        outState.putInt("from", fromRadix);
        outState.putInt("to", toRadix);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Sets up the view resources, such as button listeners.
	 *
	 * @param useRadioGroups Defines whether the converter should use RadioGroups
	 *                       or Spinners. See {@link R.array#calculator_array}
	 */
	private void setupViews(boolean useRadioGroups) {
		// number input
		numberInput = (EditText) getView().findViewById(R.id.etNumber);
		// result
		resultView = (EditText) getView().findViewById(R.id.etResult);
		// button
		calculateButton = (Button) getView().findViewById(R.id.bCalculate);
		resetButton = (Button) getView().findViewById(R.id.bReset);
		// Click listener
		calculateButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		// Only the chosen widget set is looked up and wired, so the fields for the other mode stay
		// null and must not be touched.
		if (useRadioGroups) {
			// get RadioGroups
			fromRadioGroup = (RadioGroup) getView().findViewById(R.id.rgFrom);
			toRadioGroup = (RadioGroup) getView().findViewById(R.id.rgTO);
			// select listener
			fromRadioGroup.setOnCheckedChangeListener(this);
			toRadioGroup.setOnCheckedChangeListener(this);
		} else {
			// get Spinners
			Spinner spinner1 = (Spinner) getView().findViewById(R.id.converter_spinner1);
			Spinner spinner2 = (Spinner) getView().findViewById(R.id.converter_spinner2);
			// Create an ArrayAdapter using the string array and a default spinner layout
			ArrayAdapter<CharSequence> adapter =
					ArrayAdapter.createFromResource(getActivity(), R.array.calculator_array,
							android.R.layout.simple_spinner_item);
			// Specify the layout to use when the list of choices appears
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			spinner1.setAdapter(adapter);
			spinner2.setAdapter(adapter);
			// set selection
			spinner1.setSelection(spinner1Position, false);
			spinner2.setSelection(spinner2Position, false);
			// selection listener
			spinner1.setOnItemSelectedListener(this);
			spinner2.setOnItemSelectedListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.bCalculate:
				// number input
				input = numberInput.getText().toString();
				// convert input
				convert();
				break;

			case R.id.bReset:
				reset();
				break;

			default:
				// nothing to do here
				break;
		}
	}

	/**
	 * Used to register the clicks of the RadioGroups.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.r10From:
			case R.id.r2From:
			case R.id.r8From:
			case R.id.r16From:
				// This reads the group's checked id instead of using checkedId, and it relies on
				// the ids of the two groups never overlapping.
				fromRadix = fromRadioGroup.getCheckedRadioButtonId();
				break;
			case R.id.r10TO:
			case R.id.r2TO:
			case R.id.r8TO:
			case R.id.r16TO:
				toRadix = toRadioGroup.getCheckedRadioButtonId();
				break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
							   long id) {
		// parent
		parent.getItemAtPosition(pos);
		Spinner spinner = (Spinner) parent;
		// The spinner id tells which side changed. Both spinners share this listener and the same
		// adapter.
		if (spinner.getId() == R.id.converter_spinner1) {
			// spinner1 changed
			if (spinner1Position == pos)
				return;
			else
				spinner1Position = pos;
			// Positions follow the order of R.array.calculator_array: 0 = BIN, 1 = OCT, 2 = DEC, 3
			// = HEX. Any other position leaves the radix unchanged.
			switch (pos) {
				case 0:
					fromRadix = 2;
					break;
				case 1:
					fromRadix = 8;
					break;
				case 2:
					fromRadix = 10;
					break;
				case 3:
					fromRadix = 16;
					break;
			}
		} else if (spinner.getId() == R.id.converter_spinner2) {
			// spinner2 changed
			if (spinner2Position == pos)
				return;
			else
				spinner2Position = pos;
			switch (pos) {
				case 0:
					toRadix = 2;
					break;
				case 1:
					toRadix = 8;
					break;
				case 2:
					toRadix = 10;
					break;
				case 3:
					toRadix = 16;
					break;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Without a selection, the conversion falls back to DEC to BIN in numeric form.
		fromRadix = 10;
		toRadix = 2;
	}

	/**
	 * Converter logic starts here...
	 */
	private void convert() {
		// number input is empty: error Toast
		Toast toast = Toast.makeText(getActivity(), R.string.number_empty, Toast.LENGTH_SHORT);
		// This toast is the fallback message for empty input. It is replaced below only when the
		// input is non-empty but invalid.
		toast.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));
		// check if there was an invalid input (1 = valid, -1 = empty)
		if (NumberChecker.validateInput(input) != 1) {
			if (NumberChecker.validateInput(input) != -1) {
				// number input contains invalid chars
				// show error: Toast
				toast = Toast.makeText(getActivity(), R.string.number_format, Toast.LENGTH_SHORT);
				toast.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));
			}
			// show error and return
			toast.show();
			resultView.setText(R.string.error);
			return;
		}
		// Toast for the number format
		Toast tf = Toast.makeText(getActivity(), R.string.number_format, Toast.LENGTH_SHORT);
		// One shared toast is used for every format error below. It is shown when the input does
		// not fit the source system or when toRadix has an unknown value.
		tf.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));
		// convert the input
		// DECIMAL input
		if (fromRadix == R.id.r10From || fromRadix == 10) {
			//check if input matches the desired format
			if (DecimalValidator.isDecimal(input)) {
				// Each target case accepts both the radio id and the numeric radix, because
				// toRadix may hold either encoding.
				switch (toRadix) {
					case R.id.r10TO:
					case 10:
						resultView.setText(DecimalConverter.toDecimal(input));
						break;
					case R.id.r2TO:
					case 2:
						resultView.setText(DecimalConverter.toBinary(input));
						break;
					case R.id.r8TO:
					case 8:
						resultView.setText(DecimalConverter.toOctal(input));
						break;
					case R.id.r16TO:
					case 16:
						resultView.setText(DecimalConverter.toHex(input));
						break;
					// just in case
					default:
						resultView.setText(R.string.error);
						tf.show();
					}
			} else {
				// number has invalid format for specified system
				resultView.setText(R.string.error);
				tf.show();
			}
		} //end Decimal

		// BINARY input
		if (fromRadix == R.id.r2From || fromRadix == 2) {
			//check if input matches the desired format
			if (BinaryValidator.isBinary(input)) {
				switch (toRadix) {
					case R.id.r10TO:
					case 10:
						resultView.setText(BinaryConverter.toDecimal(input));
						break;
					case R.id.r2TO:
					case 2:
						resultView.setText(BinaryConverter.toBinary(input));
						break;
					case R.id.r8TO:
					case 8:
						resultView.setText(BinaryConverter.toOctal(input));
						break;
					case R.id.r16TO:
					case 16:
						resultView.setText(BinaryConverter.toHex(input));
						break;
					// just in case
					default:
						resultView.setText(R.string.error);
						tf.show();
				}
			} else {
				// number has invalid format for specified system
				resultView.setText(R.string.error);
				tf.show();
			}
		} //end Binary

		// OCTAL input
		if (fromRadix == R.id.r8From || fromRadix == 8) {
			//check if input matches the desired format
			if (OctalValidator.isOctal(input)) {
				switch (toRadix) {
					case R.id.r10TO:
					case 10:
						resultView.setText(OctalConverter.toDecimal(input));
						break;
					case R.id.r2TO:
					case 2:
						resultView.setText(OctalConverter.toBinary(input));
						break;
					case R.id.r8TO:
					case 8:
						resultView.setText(OctalConverter.toOctal(input));
						break;
					case R.id.r16TO:
					case 16:
						resultView.setText(OctalConverter.toHex(input));
						break;
					// just in case
					default:
						resultView.setText(R.string.error);
						tf.show();
				}
			} else {
				// number has invalid format for specified system
				resultView.setText(R.string.error);
				tf.show();
			}
		} //end Octal

		// HEX input
		if (fromRadix == R.id.r16From || fromRadix == 16) {
			//check if input matches the desired format
			if (HexValidator.isHex(input)) {
				switch (toRadix) {
					case R.id.r10TO:
					case 10:
						resultView.setText(HexConverter.toDecimal(input));
						break;
					case R.id.r2TO:
					case 2:
						resultView.setText(HexConverter.toBinary(input));
						break;
					case R.id.r8TO:
					case 8:
						resultView.setText(HexConverter.toOctal(input));
						break;
					case R.id.r16TO:
					case 16:
						resultView.setText(HexConverter.toHex(input));
						break;
					// just in case
					default:
						resultView.setText(R.string.error);
						tf.show();
				}
			} else {
				// number has invalid format for specified system
				resultView.setText(R.string.error);
				tf.show();
			}
		} //end HEX
	}

	private void reset() {
		numberInput.setText("");
		resultView.setText("");
		// Clearing the cached input keeps a later conversion from seeing the old text. Calculate
		// rereads the field anyway.
		input = "";
		// Toast msg that informs the user about the reset
		Toast toast = Toast.makeText(getActivity(), R.string.reset_message, Toast.LENGTH_SHORT);
		// A green background sets this confirmation apart from the red error toasts.
		toast.getView().setBackgroundColor(getResources().getColor(R.color.GreenButton));
		toast.show();
	}
}
