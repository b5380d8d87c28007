/*
 * Runs a two-operand calculator screen for numbers in base 2, 8, 10 or 16. The base comes from
 * either a radio group or a spinner, depending on useRadioGroups in bindViews. Both listeners
 * write it into the shared system field, either as a radio button id or as the plain base number.
 * A button click copies both text fields into number1 and number2. Then add, subtract, multiply or
 * divide checks them with NumberChecker and the validator for the current base, passes them to the
 * matching arithmetic class and puts what it returns in the result field. Views are bound in
 * onStart, and spinnerPosition and system survive recreation through the saved-state bundle.
 */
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

import com.galvaza.arithmetic.Addition;
import com.galvaza.arithmetic.Division;
import com.galvaza.arithmetic.Multiplication;
import com.galvaza.arithmetic.Subtraction;
import com.galvaza.validator.BinaryValidator;
import com.galvaza.validator.DecimalValidator;
import com.galvaza.validator.HexValidator;
import com.galvaza.validator.NumberChecker;
import com.galvaza.validator.OctalValidator;

/**
 * The fragment itself is the listener that bindViews registers on the buttons, the spinner and the
 * radio group, so all input events arrive in the callbacks below.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Bound only in radio mode; in spinner mode it is never looked up and stays null.
     */
    RadioGroup systemGroup;
    /**
     * The first two are read on each operation click; the third only receives the result or the
     * error text.
     */
    EditText number1Field, number2Field, resultField;
    Button plusButton, minusButton, multiplyButton, divideButton, resetButton;
    /**
     * Snapshots of the two input fields, taken by onClick just before each operation and set to
     * empty strings by reset.
     */
    String number1, number2;
    /**
     * Chooses the radio group (true) or the spinner (false) layout in bindViews;
     * nothing ever sets it.
     */
    boolean useRadioGroups;
    /**
     * Index into R.array.calculator_array. onItemSelected maps positions 0 to 3 to bases 2, 8, 10
     * and 16, so the starting value 2 means decimal, which agrees with system starting at
     * R.id.r10.
     */
    int spinnerPosition = 2;
    // holds either the checked radio button id or the base picked in the spinner
    int system = R.id.r10;

    /**
     * Looks up views in the fragment's root view from getView(), so it runs in onStart() after the view
     * exists.
     */
    private void bindViews(boolean useRadioGroups) {

        // Each lookup goes through getView(), which is only non-null once onCreateView has
        // returned a view; onStart runs after that.
        number1Field = (EditText) getView().findViewById(R.id.etNumber1);
        number2Field = (EditText) getView().findViewById(R.id.etNumber2);
        resultField = (EditText) getView().findViewById(R.id.etResultCal);
        plusButton = (Button) getView().findViewById(R.id.bPlus);
        minusButton = (Button) getView().findViewById(R.id.bMinus);
        multiplyButton = (Button) getView().findViewById(R.id.bMnoz);
        divideButton = (Button) getView().findViewById(R.id.bDziel);
        resetButton = (Button) getView().findViewById(R.id.bResetCal);

        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        multiplyButton.setOnClickListener(this);
        divideButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);


        // Only one base selector is wired, so only one of onCheckedChanged or onItemSelected ever
        // updates system.
        if (useRadioGroups) {
            systemGroup = (RadioGroup) getView().findViewById(R.id.rgSys);
            systemGroup.setOnCheckedChangeListener(this);
        } else {

            Spinner spinner = (Spinner) getView().findViewById(R.id.calculator_spinner);

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                    getActivity(), R.array.calculator_array, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // Passing false turns off the selection animation. Re-selecting the saved position
            // means the callback it may trigger hits the early return in onItemSelected, so a
            // system value restored in onCreate is not overwritten.
            spinner.setSelection(spinnerPosition, false);
            spinner.setOnItemSelectedListener(this);
        }

    }

    /**
     * Adds the operands in the current base. Validation has two stages. validateInputs runs first
     * and rejects empty strings and strings containing spaces; this ordering matters because base
     * patterns such as [0-1]* also match an empty string. The base validator then checks the
     * digits. Each base is recognised by its radio id or its plain number, because system can hold
     * either. For example, in base 2 the operands 101 and 11 pass both checks and go to
     * Addition.addBinary.
     */
    private void add() {

        // The red toast is built up front but shown only on the failure paths, and every kind of
        // failure uses the same number_format message.
        Toast toast = Toast.makeText(getActivity(), R.string.number_format, Toast.LENGTH_SHORT);
        toast.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));

        if (NumberChecker.validateInputs(number1, number2) != 1) {
            resultField.setText(R.string.error);
            toast.show();
        } else {
            if (system == R.id.r2 || system == 2) {
                if (BinaryValidator.areBinary(number1, number2)) {
                    resultField.setText(Addition.addBinary(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r8 || system == 8) {
                if (OctalValidator.areOctal(number1, number2)) {
                    resultField.setText(Addition.addOctal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r10 || system == 10) {
                if (DecimalValidator.areDecimal(number1, number2)) {
                    resultField.setText(Addition.addDecimal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r16 || system == 16) {
                if (HexValidator.areHex(number1, number2)) {
                    resultField.setText(Addition.addHex(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else {
                // Reached when system matches none of the eight accepted values, for example 0,
                // the default onCreate reads if the bundle lacks the system key.
                resultField.setText(R.string.error);
                toast.show();
            }
        }
    }

    /**
     * Uses the same checks, branch order and error handling as add, but Subtraction's method for
     * the current base produces the result. The first field is always passed as the first operand.
     */
    private void subtract() {

        Toast toast = Toast.makeText(getActivity(), R.string.number_format, Toast.LENGTH_SHORT);
        toast.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));

        if (NumberChecker.validateInputs(number1, number2) != 1) {
            resultField.setText(R.string.error);
            toast.show();
        } else {
            if (system == R.id.r2 || system == 2) {
                if (BinaryValidator.areBinary(number1, number2)) {
                    resultField.setText(Subtraction.subtractBinary(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r8 || system == 8) {
                if (OctalValidator.areOctal(number1, number2)) {
                    resultField.setText(Subtraction.subtractOctal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r10 || system == 10) {
                if (DecimalValidator.areDecimal(number1, number2)) {
                    resultField.setText(Subtraction.subtractDecimal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r16 || system == 16) {
                if (HexValidator.areHex(number1, number2)) {
                    resultField.setText(Subtraction.subtractHex(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else {
                resultField.setText(R.string.error);
                toast.show();
            }
        }

    }

    /**
     * Uses the same checks, branch order and error handling as add, with Multiplication producing
     * the result for the current base.
     */
    private void multiply() {

        Toast toast = Toast.makeText(getActivity(), R.string.number_format, Toast.LENGTH_SHORT);
        toast.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));

        if (NumberChecker.validateInputs(number1, number2) != 1) {
            resultField.setText(R.string.error);
            toast.show();
        } else {
            if (system == R.id.r2 || system == 2) {
                if (BinaryValidator.areBinary(number1, number2)) {
                    resultField.setText(Multiplication.multiplyBinary(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r8 || system == 8) {
                if (OctalValidator.areOctal(number1, number2)) {
                    resultField.setText(Multiplication.multiplyOctal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r10 || system == 10) {
                if (DecimalValidator.areDecimal(number1, number2)) {
                    resultField.setText(Multiplication.multiplyDecimal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r16 || system == 16) {
                if (HexValidator.areHex(number1, number2)) {
                    resultField.setText(Multiplication.multiplyHex(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else {
                resultField.setText(R.string.error);
                toast.show();
            }
        }
    }

    /**
     * Uses the same checks, branch order and error handling as add, with Division producing the
     * result; number1 is passed first and number2 second.
     */
    private void divide() {
        Toast toast = Toast.makeText(getActivity(), R.string.number_format, Toast.LENGTH_SHORT);

        toast.getView().setBackgroundColor(getResources().getColor(R.color.RedButton));

        if (NumberChecker.validateInputs(number1, number2) != 1) {
            resultField.setText(R.string.error);
            toast.show();
        } else {
            if (system == R.id.r2 || system == 2) {
                if (BinaryValidator.areBinary(number1, number2)) {
                    resultField.setText(Division.divideBinary(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r8 || system == 8) {
                if (OctalValidator.areOctal(number1, number2)) {
                    resultField.setText(Division.divideOctal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r10 || system == 10) {
                if (DecimalValidator.areDecimal(number1, number2)) {
                    resultField.setText(Division.divideDecimal(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else if (system == R.id.r16 || system == 16) {
                if (HexValidator.areHex(number1, number2)) {
                    resultField.setText(Division.divideHex(number1, number2));
                } else {
                    resultField.setText(R.string.error);
                    toast.show();
                }
            } else {
                resultField.setText(R.string.error);
                toast.show();
            }
        }
    }

    /**
     * Clears both inputs, the result and the stored operands, then shows a green toast. The base
     * selection is left unchanged, so the next operation still uses the same base.
     */
    private void reset() {

        number1Field.setText("");
        number2Field.setText("");
        resultField.setText("");
        number1 = "";
        number2 = "";

        Toast toast = Toast.makeText(getActivity(), R.string.reset_message, Toast.LENGTH_SHORT);
        toast.getView().setBackgroundColor(getResources().getColor(R.color.GreenButton));
        toast.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.calculator, container, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle is non-null only when the fragment is being recreated. Restoring
        // spinnerPosition here, before onStart calls bindViews, lets setSelection reuse the saved
        // position.
        if (savedInstanceState != null) {
            if (!useRadioGroups) {
                spinnerPosition = savedInstanceState.getInt("calculatorSpinner", 0);
            }
            system = savedInstanceState.getInt("system", 0);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not just the first, so the adapter and all listeners are set
        // again each time the fragment becomes visible after a stop.
        bindViews(useRadioGroups);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // The spinner position is saved only in spinner mode, matching how onCreate(Bundle) restores it.
        if (!useRadioGroups) {
            outState.putInt("calculatorSpinner", spinnerPosition);
        }

        outState.putInt("system", system);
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


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the four base buttons are ignored; this includes -1, which is reported
        // when the group is cleared. In that case system keeps its last value, and in the accepted
        // case the new id is read back from systemGroup.
        if (checkedId == R.id.r10 || checkedId == R.id.r16 || checkedId == R.id.r2 || checkedId == R.id.r8) {
            system = systemGroup.getCheckedRadioButtonId();
        }
    }

    @Override
    public void onClick(View v) {

        // Each operation case reads both fields fresh, so edits made since the last click take
        // effect. Reset does not read the fields.
        switch (v.getId()) {
            case R.id.bPlus:
                number1 = number1Field.getText().toString();
                number2 = number2Field.getText().toString();
                add();
                break;
            case R.id.bMinus:
                number1 = number1Field.getText().toString();
                number2 = number2Field.getText().toString();
                subtract();
                break;
            case R.id.bMnoz:
                number1 = number1Field.getText().toString();
                number2 = number2Field.getText().toString();
                multiply();
                break;
            case R.id.bDziel:
                number1 = number1Field.getText().toString();
                number2 = number2Field.getText().toString();
                divide();
                break;
            case R.id.bResetCal:
                reset();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        parent.getItemAtPosition(position);
        // Selecting the position that is already current changes nothing. For example, after a
        // restore with spinnerPosition 3, the callback from setSelection(3) returns here and
        // system stays 16.
        if (spinnerPosition == position)
            return;
        spinnerPosition = position;

        // Positions outside 0 to 3 leave system unchanged. The plain numbers set here are what the
        // arithmetic methods compare against, alongside the radio ids.
        switch (position) {
            case 0:
                system = 2;
                break;
            case 1:
                system = 8;
                break;
            case 2:
                system = 10;
                break;
            case 3:
                system = 16;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        // Falls back to decimal, the same base as position 2, but leaves spinnerPosition
        // unchanged.
        system = 10;
    }


}
