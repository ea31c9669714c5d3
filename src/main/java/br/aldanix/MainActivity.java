/*
 * Converts one length between centimetres, millimetres, decimal inches, and whole inches plus a
 * fraction, using the screen's own buttons in place of the soft keyboard. Touching a field sets
 * evalue and edsetnum, highlights that field's label and copies its text into a keypad buffer;
 * onClick then edits that buffer and writes it back to the field. Each field's TextWatcher
 * converts only while its own field has focus, filling the other fields with BigDecimal results
 * and passing inches either to inchview (whole inches and 64ths) or, for the fraction row, to
 * fraview. After every change etview stores the cm text, the decimal-inch text and edsetnum in
 * SharedPreferences, and onResume rebuilds the screen from the stored cm.
 */
package br.aldanix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;

/**
 * Acts as the single click listener for the thirteen keypad buttons and the privacy button, and
 * owns every buffer, field and watcher the conversions share.
 */
public class MainActivity extends Activity implements View.OnClickListener
{

    /**
     * button1 to button9 type their digit, button10 deletes, button11 adds a decimal point,
     * button12 clears and button0 types 0, as the cases in onClick show.
     */
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;
    private Button button10;
    private Button button11;
    private Button button12;
    private Button button0;
    /**
     * Opens the Privacy activity.
     */
    private Button privacy;



    /**
     * e1 holds centimetres, e2 millimetres, e3 decimal inches and e4 whole inches; bunsi and bunbo
     * hold the numerator and denominator of the inch fraction.
     */
    EditText e1;
    EditText e2;
    EditText e3;
    EditText bunsi;
    EditText bunbo;
    EditText e4;

    /**
     * inchview sets both strings for every 64ths count from 0 to 64, leaving them empty for 0 and
     * 64; the clear key also empties them.
     */
    String inchsyo2;//分数の分子
    String inchsyo3;//分数の分母

    String e1data;
    String e1sp;
    String keynm = "";
    String e3sp;
    /**
     * Text form of inch that inchview parses back; String.valueOf may give scientific text such as
     * 1E+1, which the BigDecimal constructor accepts.
     */
    String inchs;
    String qtyString;
    /**
     * Fractional part of the inch value counted in 64ths and rounded half up, so it lies from 0 to
     * 64.
     */
    BigDecimal inchg;
    /**
     * Decimal inch value handed to inchview by the cm, mm and inch watchers and by onResume; each
     * of them sets it right before calling inchview.
     */
    BigDecimal inch;
    /**
     * Keypad buffers for e1, e2, e3, e4, bunsi and bunbo, in that order; onClick appends to the
     * one evalue names, and each touch listener reloads its buffer from the field so that
     * converted text becomes the base for further keys.
     */
    String number = "";
    String number2 = "";
    String number3 = "";
    String number4 = "";
    String e4String;
    String keyStr;
    String e4string;
    String number5 = "";
    String number6 = "";
    String number7 = "";
    String qty2;
    String qty5;
    String bunboString;
    String bunsiString;
    /**
     * Last key text written into each field's buffer, set by onClick and emptied by the clear key.
     */
    String digit1;
    String digit2;
    String digit3;
    String digit4;
    String digit5;
    String digit6;

    /**
     * Edit target saved to preferences: 1 cm, 2 mm, 3 decimal inch, and 4 for the whole-inch field
     * and both fraction fields alike.
     */
    int edsetnum = 1;
    /**
     * Only the touch listeners change it, each to a value from 1 to 6, and onClick routes every
     * key by it; starting at 1 matches the cm label highlighted in onCreate.
     */
    int evalue = 1;//編集中の欄 1:cm 2:mm 3:inch 4:inch整数 5:分子 6:分母

    /**
     * edset is read in onCreate and onResume; edset2 opens the same file in etview for writing.
     */
    SharedPreferences edset;
    SharedPreferences edset2;
    View view;

    /**
     * Inflates the layout without a title bar, starts an ad load, reads stored state, wires the
     * keypad, and installs one touch listener and one TextWatcher per input field. Showing the
     * stored cm value is left to onResume, which Android calls after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Removes the title bar; Android requires this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);


        //**admob AdViewの作成
        AdView adView = findViewById(R.id.adView);
        // adMob AdRequestの生成
        AdRequest adRequest = new AdRequest.Builder().build();
        // adMob 広告読み込み
        adView.loadAd(adRequest);


        // Same file and keys that etview writes, so these are the values the last change left
        // behind.
        edset = getSharedPreferences("edset", MODE_PRIVATE);
        e1sp = edset.getString("e1data2", "");
        e3sp = edset.getString("e3data2", "");
        edsetnum = edset.getInt("edset2", 1);


        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);
        button7 = findViewById(R.id.button7);
        button8 = findViewById(R.id.button8);
        button9 = findViewById(R.id.button9);
        button10 = findViewById(R.id.button10);
        button11 = findViewById(R.id.button11);
        button12 = findViewById(R.id.button12);
        button0 = findViewById(R.id.button0);
        privacy = findViewById(R.id.privacy);// privacyボタンの指定

        // Every keypad button shares onClick, which tells them apart by view id.
        button1.setOnClickListener(this);//1
        button2.setOnClickListener(this);//2
        button3.setOnClickListener(this);//3
        button4.setOnClickListener(this);//4
        button5.setOnClickListener(this);//5
        button6.setOnClickListener(this);//6
        button7.setOnClickListener(this);//7
        button8.setOnClickListener(this);//8
        button9.setOnClickListener(this);//9
        button10.setOnClickListener(this);//del
        button11.setOnClickListener(this);//.
        button12.setOnClickListener(this);//c
        button0.setOnClickListener(this);//0
        privacy.setOnClickListener(this);//privacy



        // Labels for the cm, mm, decimal-inch and fraction rows; the one with the signbg
        // background marks the row the keypad writes to.
        TextView textView5 =
                findViewById(R.id.textView5);//long size
        TextView textView6 =
                findViewById(R.id.textView6);//mm size
        TextView textView7 =
                findViewById(R.id.textView7);//inch size
        TextView textView8 =
                findViewById(R.id.textView8);//fraction size

        // cm is the default target (evalue 1), so its label starts highlighted.
        textView5.setBackgroundResource(R.color.signbg);

        e1 = findViewById(R.id.editText1);//size
        e2 = findViewById(R.id.editText2);//size2
        e3 = findViewById(R.id.editText3);//size3
        bunsi = findViewById(R.id.editText100);//fraction bunsi
        bunbo = findViewById(R.id.editText101);//fraction bunbo
        e4 = findViewById(R.id.editText4);//size3

        // Keeps the system keyboard from opening when a field gains focus, so the on-screen
        // buttons are the text source.
        e1.setShowSoftInputOnFocus(false);//keyboard hidden
        e2.setShowSoftInputOnFocus(false);//keyboard hidden
        e3.setShowSoftInputOnFocus(false);
        bunsi.setShowSoftInputOnFocus(false);
        bunbo.setShowSoftInputOnFocus(false);
        e4.setShowSoftInputOnFocus(false);

        // setTextIsSelectable also keeps the field focusable in touch mode, and focus is what
        // every watcher checks before it converts.
        e1.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e1.setTextIsSelectable(true);
        e2.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e2.setTextIsSelectable(true);
        e3.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e3.setTextIsSelectable(true);
        bunsi.setRawInputType(InputType.TYPE_CLASS_TEXT);
        bunsi.setTextIsSelectable(true);
        bunbo.setRawInputType(InputType.TYPE_CLASS_TEXT);
        bunbo.setTextIsSelectable(true);
        e4.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e4.setTextIsSelectable(true);

        // cmOnClick
        e1.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                TextView textView5 = findViewById(R.id.textView5);
                TextView textView6 = findViewById(R.id.textView6);
                TextView textView7 = findViewById(R.id.textView7);
                TextView textView8 = findViewById(R.id.textView8);
                // Reloads the buffer because the field may hold text another watcher wrote; after
                // typing 1 in the inch field e1 shows 2.54, so touching here and pressing 5 gives
                // 2.545.
                number = e1.getText().toString();
                evalue = 1;//編集欄切り替え
                edsetnum = 1;

                textView5.setBackgroundResource(R.color.signbg);//色変更
                textView6.setBackgroundResource(R.color.bgnum);
                textView7.setBackgroundResource(R.color.bgnum);
                textView8.setBackgroundResource(R.color.bgnum);

                etview();//色々保存

                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places the cursor.
                return false;
            }
        });

        // Same switch as the cm listener for millimetres: evalue and edsetnum become 2, the mm
        // label is highlighted and number2 is reloaded from e2.
        e2.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                TextView textView5 = findViewById(R.id.textView5);
                TextView textView6 = findViewById(R.id.textView6);
                TextView textView7 = findViewById(R.id.textView7);
                TextView textView8 = findViewById(R.id.textView8);

                textView6.setBackgroundResource(R.color.signbg);//色変更
                textView5.setBackgroundResource(R.color.bgnum);
                textView7.setBackgroundResource(R.color.bgnum);
                textView8.setBackgroundResource(R.color.bgnum);

                number2 = e2.getText().toString();
                evalue = 2;//編集欄切り替え
                edsetnum = 2;
                etview();//色々保存

                return false;
            }
        });

        // Decimal-inch field: evalue and edsetnum become 3, and number3 is reloaded from e3.
        e3.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                TextView textView5 = findViewById(R.id.textView5);
                TextView textView6 = findViewById(R.id.textView6);
                TextView textView7 = findViewById(R.id.textView7);
                TextView textView8 = findViewById(R.id.textView8);


                textView7.setBackgroundResource(R.color.signbg);//色変更
                textView6.setBackgroundResource(R.color.bgnum);
                textView5.setBackgroundResource(R.color.bgnum);
                textView8.setBackgroundResource(R.color.bgnum);

                number3 = e3.getText().toString();
                evalue = 3;//編集欄切り替え
                edsetnum = 3;

                etview();//色々保存

                return false;
            }
        });

        // Whole-inch field: evalue and edsetnum become 4; it shares the fraction label textView8
        // with bunsi and bunbo.
        e4.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                TextView textView5 = findViewById(R.id.textView5);
                TextView textView6 = findViewById(R.id.textView6);
                TextView textView7 = findViewById(R.id.textView7);
                TextView textView8 = findViewById(R.id.textView8);

                textView8.setBackgroundResource(R.color.signbg);//色変更
                textView7.setBackgroundResource(R.color.bgnum);
                textView6.setBackgroundResource(R.color.bgnum);
                textView5.setBackgroundResource(R.color.bgnum);

                number4 = e4.getText().toString();
                evalue = 4;//編集欄切り替え
                edsetnum = 4;

                etview();

                return false;
            }
        });



        // Numerator: evalue 5 routes keys to number5, while edsetnum stays 4 because the saved
        // state has one value for the whole fraction row.
        bunsi.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                TextView textView5 = findViewById(R.id.textView5);
                TextView textView6 = findViewById(R.id.textView6);
                TextView textView7 = findViewById(R.id.textView7);
                TextView textView8 = findViewById(R.id.textView8);

                textView8.setBackgroundResource(R.color.signbg);//色変更
                textView6.setBackgroundResource(R.color.bgnum);
                textView5.setBackgroundResource(R.color.bgnum);
                textView7.setBackgroundResource(R.color.bgnum);

                number5 = bunsi.getText().toString();
                evalue = 5;
                edsetnum = 4;

                etview();

                return false;
            }
        });


        // Denominator: evalue 6 routes keys to number6, with edsetnum 4 as for the numerator.
        bunbo.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                TextView textView5 = findViewById(R.id.textView5);
                TextView textView6 = findViewById(R.id.textView6);
                TextView textView7 = findViewById(R.id.textView7);
                TextView textView8 = findViewById(R.id.textView8);

                textView8.setBackgroundResource(R.color.signbg);//色変更
                textView6.setBackgroundResource(R.color.bgnum);
                textView5.setBackgroundResource(R.color.bgnum);
                textView7.setBackgroundResource(R.color.bgnum);

                number6 = bunbo.getText().toString();
                evalue = 6;
                edsetnum = 4;

                etview();

                return false;


            }
        });






        // Converts from centimetres: with focus and text, writes mm = cm × 10 and decimal inches =
        // cm ÷ 2.54 to nine places, then splits the inches through inchview; 5 cm gives 50 mm,
        // 1.968503937 in, and 1 with 31/32.
        e1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String qtyString = e1.getText().toString();//入力中の文字列
                // The focus test stops cascades: the setText calls below fire the other fields'
                // watchers, which do nothing because those fields lack focus.
                if (qtyString.length() > 0 && e1.isFocused())
                {//e1の数値入力時
                    BigDecimal bi = new BigDecimal("2.54");//2.54cm = 1ｉｎｃｈ
                    // Keypad text here is digits with at most one point, possibly trailing, as in
                    // 12., which BigDecimal reads as 12.
                    BigDecimal cmString = new BigDecimal(qtyString);
                    // Multiplying is exact; setScale pads to nine places and stripTrailingZeros
                    // turns 50.000000000 into 5E+1, which toPlainString below prints as 50.
                    BigDecimal mmString = new BigDecimal("10").multiply(new BigDecimal(qtyString)).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//mm
                    String s1 = mmString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s1.endsWith(".0")) s1 = s1.substring(0, s1.length() - 2);
                    e2.setText(s1);//mm編集画面へ
                    // Division by 2.54 usually has no finite decimal result (5 ÷ 2.54 = 250/127),
                    // so a scale of nine places rounded half up is given.
                    BigDecimal inchString = cmString.divide(bi, 9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//inch小数点
                    String s2 = inchString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s2.endsWith(".0")) s2 = s2.substring(0, s2.length() - 2);
                    e3.setText(s2);//inch編集画面へ
                    // Repeats the division so inch carries the same nine-place quotient into
                    // inchview.
                    BigDecimal bStr = cmString.divide(bi, 9, BigDecimal.ROUND_HALF_UP);
                    inch = bStr.stripTrailingZeros();//inch変数格納
                    // inchview writes e4, bunsi and bunbo; their watchers stay idle because e1
                    // keeps focus.
                    inchview();//fraction編集画面へ
                } else if (e1.isFocused())
                {
                    // Emptying e1 by delete while it has focus blanks every other field so no
                    // stale conversion remains.
                    e2.setText("");//mm編集画面へ
                    e3.setText("");//inch編集画面へ
                    bunbo.setText("");//fraction編集画面へ
                    bunsi.setText("");
                    e4.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Runs after every change to e1, including text written by other watchers, so the
                // saved cm follows the screen.
                etview();//色々保存
            }
        });

        // Converts from millimetres: cm = mm ÷ 10 and inches = mm ÷ 25.4, both to nine places
        // rounded half up; 254 mm gives 25.4 cm and 10 in, shown in the fraction row as 10 with
        // empty fraction fields.
        e2.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                qtyString = e2.getText().toString();//入力中の文字列
                if (qtyString.length() > 0 && e2.isFocused())
                {//e2数値編集時
                    BigDecimal h = new BigDecimal("10");//10mm = 1ｃｍ
                    BigDecimal e2String = new BigDecimal(qtyString);

                    // 254 ÷ 10 at scale nine is 25.400000000, stripped to 25.4.
                    BigDecimal cmString = e2String.divide(h, 9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//cm
                    String s1 = cmString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s1.endsWith(".0")) s1 = s1.substring(0, s1.length() - 2);
                    e1.setText(s1);//cm編集画面へ

                    BigDecimal ha = new BigDecimal("25.4");//25.4mm = 1inch
                    // Parses qtyString again rather than reusing e2String; the value is the same.
                    BigDecimal inchString = new BigDecimal(qtyString).divide(ha, 9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//inch小数点
                    String s2 = inchString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s2.endsWith(".0")) s2 = s2.substring(0, s2.length() - 2);
                    e3.setText(s2);//inch編集画面へ

                    // inch receives the mm-to-inch quotient, stripped below, for inchview to
                    // split.
                    BigDecimal bStr = e2String.divide(ha, 9, BigDecimal.ROUND_HALF_UP);
                    inch = bStr.stripTrailingZeros();//inch変数格納
                    inchview();//fraction編集画面へ
                } else if (e2.isFocused())
                {
                    // Emptying e2 while it has focus blanks the other fields.
                    e1.setText("");//cm編集画面へ
                    e3.setText("");//inch編集画面へ
                    bunbo.setText("");//fraction編集画面へ
                    bunsi.setText("");
                    e4.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                etview();//色々保存
            }
        });

        // Converts from decimal inches: cm = in × 2.54 and mm = in × 25.4 at nine places, and the
        // typed value goes to inchview; 1.5 in gives 3.81 cm, 38.1 mm, and 1 with 1/2.
        e3.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String qtyString = e3.getText().toString();//入力中の文字列
                if (qtyString.length() > 0 && e3.isFocused())
                {//e3数値編集時
                    BigDecimal bi = new BigDecimal("2.54");//2.54cm = 1ｉｎｃｈ
                    BigDecimal inchString = new BigDecimal(qtyString);
                    // Multiplication is exact, so setScale only pads or rounds to nine places
                    // before trailing zeros are cut.
                    BigDecimal cmString = inchString.multiply(bi).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//cm
                    String t = cmString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (t.endsWith(".0")) t = t.substring(0, t.length() - 2);
                    e1.setText(t);//cm編集画面へ

                    BigDecimal ha5 = new BigDecimal("25.4");//25.4mm = 1inch
                    BigDecimal mmString = inchString.multiply(ha5).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//mm

                    String s1 = mmString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s1.endsWith(".0")) s1 = s1.substring(0, s1.length() - 2);
                    e2.setText(s1);//mm編集画面へ

                    // inch takes the typed number itself, not a rounded conversion, so the
                    // fraction row matches what was entered.
                    BigDecimal b = new BigDecimal(qtyString);
                    inch = b.stripTrailingZeros();
                    inchview();//fraction編集画面へ
                } else if (e3.isFocused())
                {
                    // The order of these calls does not matter, since none of these fields has
                    // focus and their watchers stay idle.
                    e1.setText("");//cm編集画面へ
                    e2.setText("");//mm編集画面へ
                    e4.setText("");//inch編集画面へ
                    bunsi.setText("");//fraction編集画面へ
                    bunbo.setText("");
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                etview();//色々保存
            }
        });


        // Whole-inch watcher with three cases: with no fraction it converts the whole number
        // alone, with both fraction parts present it hands the row to fraview, and when emptied
        // with no full fraction it blanks the other fields. It never calls inchview, so the
        // fraction fields keep what was typed.
        e4.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                e4string = e4.getText().toString();
                bunsiString = bunsi.getText().toString();
                bunboString = bunbo.getText().toString();
                // Chosen only while both fraction fields are empty; if e4 has text and just one
                // fraction part is filled, no branch runs and the other fields keep their last
                // values.
                if (e4string.length() > 0 && bunsiString.length() == 0 && bunboString.length() == 0 && e4.isFocused())
                {//e4数値編集時（分数なし）

                    BigDecimal bi = new BigDecimal("2.54");//2.54cm = 1ｉｎｃｈ
                    // For 3 this gives 7.62 cm, 76.2 mm and 3 in the inch field.
                    BigDecimal inchString = new BigDecimal(e4string);
                    BigDecimal cmString = inchString.multiply(bi).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//cm
                    String t = cmString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (t.endsWith(".0")) t = t.substring(0, t.length() - 2);
                    e1.setText(t);//cm編集画面へ

                    BigDecimal ha5 = new BigDecimal("25.4");//25.4mm = 1inch
                    BigDecimal mmString = ha5.multiply(inchString).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//mm
                    String s1 = mmString.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s1.endsWith(".0")) s1 = s1.substring(0, s1.length() - 2);
                    e2.setText(s1);//mm編集画面へ

                    // The decimal-inch text is the whole number itself with trailing zeros
                    // stripped.
                    BigDecimal b = inchString.stripTrailingZeros();
                    String s2 = b.toPlainString();//BigDecimalの余分な0を除去String化
                    if (s2.endsWith(".0")) s2 = s2.substring(0, s2.length() - 2);
                    e3.setText(s2);//inch編集画面へ


                } else if (bunsiString.length() > 0 && bunboString.length() > 0
                        && e4.isFocused())
                {//fractionが全部入力されている時
                    // Also runs when e4 is empty, since fraview reads an empty whole part as 0.
                    fraview();
                } else if (e4string.length() == 0 && e4.isFocused())
                {
                    // Reached only when e4 is empty and at least one fraction part is empty.
                    e1.setText("");//cm編集画面へ
                    e3.setText("");//inch編集画面へ
                    bunbo.setText("");//fraction編集画面へ
                    bunsi.setText("");
                    e2.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                etview();//色々保存
            }
        });

        // fraview runs whenever both fraction parts hold text and bunsi has focus, whether or not
        // e4 has a whole number; both branches call it the same way, and with only one part filled
        // nothing is recalculated.
        bunsi.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                e4string = e4.getText().toString();
                bunsiString = bunsi.getText().toString();
                bunboString = bunbo.getText().toString();

                if (e4string.length() > 0 && bunsiString.length() > 0 && bunboString.length() > 0 && bunsi.isFocused())
                {//整数と分子分母入力時

                    fraview();

                } else if (bunsiString.length() > 0 && bunboString.length() > 0 && bunsi.isFocused())
                {//分子分母入力時
                    fraview();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Saves state after each numerator change.
                etview();//色々保存
            }
        });

        // Mirrors the numerator watcher for the denominator: once both parts hold text, fraview
        // recomputes cm, mm and decimal inches from the whole row.
        bunbo.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                e4string = e4.getText().toString();
                bunsiString = bunsi.getText().toString();
                bunboString = bunbo.getText().toString();

                if (e4string.length() > 0 && bunsiString.length() > 0 && bunboString.length() > 0 && bunbo.isFocused())
                {//整数と分子分母入力時
                    fraview();

                } else if (bunsiString.length() > 0 && bunboString.length() > 0 && bunbo.isFocused())
                {//分子分母入力時
                    fraview();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Saves state after each denominator change.
                etview();//色々保存
            }
        });


    }//onCreate 終わり


    /**
     * Routes each button by view id and then by evalue to the buffer and field being edited;
     * setText on that field fires its watcher, which does the conversion. In the shown code evalue
     * only takes values 1 to 6, so each digit case reaches a break in its matching branch before
     * the next case label.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {


            // Digit keys follow one pattern: append the digit to the buffer evalue names, drop a
            // lone leading zero, then show the buffer in its field.
            case R.id.button1:
                if (evalue == 1)
                {
                    digit1 = "1";
                    number = number + digit1;
                    // Strips the leading zero only at length two: 0 then 7 becomes 7, 0 then 0
                    // stays 0, and 0. then 5 keeps 0.5 because it is already three characters.
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    // Showing the buffer fires the cm watcher, which has focus and converts the
                    // new value.
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "1";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "1";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "1";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "1";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    // Showing the numerator fires the bunsi watcher, which calls fraview once
                    // bunbo also has text.
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "1";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    // Showing the denominator fires the bunbo watcher in the same way.
                    bunbo.setText(number6);
                    break;
                }

            // Key 2: same routing as key 1, appending 2 to the buffer evalue names.
            case R.id.button2:
                if (evalue == 1)
                {
                    digit1 = "2";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }

                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "2";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "2";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "2";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "2";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "2";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Key 3: same routing as key 1.
            case R.id.button3:
                if (evalue == 1)
                {
                    digit1 = "3";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "3";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "3";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "3";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "3";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "3";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Key 4: same routing as key 1.
            case R.id.button4:
                if (evalue == 1)
                {
                    digit1 = "4";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "4";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "4";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "4";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "4";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "4";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Key 5: same routing as key 1.
            case R.id.button5:
                if (evalue == 1)
                {
                    digit1 = "5";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "5";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "5";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "5";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "5";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "5";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Key 6: same routing as key 1.
            case R.id.button6:
                if (evalue == 1)
                {
                    digit1 = "6";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "6";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "6";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "6";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "6";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "6";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Key 7: same routing as key 1.
            case R.id.button7:
                if (evalue == 1)
                {
                    digit1 = "7";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "7";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "7";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "7";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "7";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "7";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Key 8: same routing as key 1.
            case R.id.button8:
                if (evalue == 1)
                {
                    digit1 = "8";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "8";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "8";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "8";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "8";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "8";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }


            // Key 9: same routing as key 1.
            case R.id.button9:
                if (evalue == 1)
                {
                    digit1 = "9";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "9";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "9";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "9";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;

                } else if (evalue == 5)
                {
                    digit5 = "9";
                    number5 = number5 + digit5;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunsi.setText(number5);
                    break;

                } else if (evalue == 6)
                {
                    digit6 = "9";
                    number6 = number6 + digit6;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                    {
                        keynm = keynm.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Reads the field rather than the buffer, removes its last character, then copies the
            // shorter text back into the buffer so the next key appends to it.
            case R.id.button10://del
                if (evalue == 1)
                {
                    number = e1.getText().toString();
                    // An empty field returns at once, before substring could be asked for a
                    // negative end index.
                    if (number.length() == 0)//""but.return
                        return;
                    // 12.5 becomes 12., which the watcher still parses as 12; deleting the last
                    // character empties the field, and the watcher then blanks the others.
                    e1.setText(number.substring(0, number.length() - 1));
                    number = e1.getText().toString();
                    break;
                } else if (evalue == 2)
                {
                    // Same delete for the mm field and number2.
                    number2 = e2.getText().toString();
                    if (number2.length() == 0)//""but.return
                        return;
                    e2.setText(number2.substring(0, number2.length() - 1));
                    number2 = e2.getText().toString();
                    break;
                } else if (evalue == 3)
                {

                    // Same delete for the decimal-inch field and number3.
                    number3 = e3.getText().toString();
                    if (number3.length() == 0)//""but.return
                        return;
                    e3.setText(number3.substring(0, number3.length() - 1));
                    number3 = e3.getText().toString();
                    break;
                } else if (evalue == 4)
                {

                    // Same delete for the whole-inch field and number4.
                    number4 = e4.getText().toString();
                    if (number4.length() == 0)//""but.return
                        return;
                    e4.setText(number4.substring(0, number4.length() - 1));
                    number4 = e4.getText().toString();
                    break;
                } else if (evalue == 5)
                {

                    // Same delete for the numerator; removing a trailing digit leaves a prefix, so
                    // the first digit of the numerator does not change.
                    number5 = bunsi.getText().toString();
                    if (number5.length() == 0)//""but.return
                        return;
                    bunsi.setText(number5.substring(0, number5.length() - 1));
                    number5 = bunsi.getText().toString();
                    break;
                } else if (evalue == 6)
                {

                    // Same delete for the denominator.
                    number6 = bunbo.getText().toString();
                    if (number6.length() == 0)//""but.return
                        return;
                    bunbo.setText(number6.substring(0, number6.length() - 1));
                    number6 = bunbo.getText().toString();
                    break;
                }
            // Adds a decimal point at most once: an empty buffer becomes 0., a buffer that already
            // has a point leaves the field unchanged, and otherwise the point is appended, so 12
            // becomes 12. .
            case R.id.button11://点
                if (evalue == 1)
                {
                    // Tests the buffer, not the field text; the touch listeners and delete key
                    // keep the two in step.
                    if (number.equals(""))
                        number = "0.";
                    else if (number.indexOf('.') != -1)
                    {
                        digit1 = ".";
                        // Returns without touching the field, so a second point is never written.
                        return;
                    } else
                        number = number + ".";
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    if (number2.equals(""))
                        number2 = "0.";
                    else if (number2.indexOf('.') != -1)
                    {
                        digit2 = ".";
                        return;
                    } else
                        number2 = number2 + ".";
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    if (number3.equals(""))
                        number3 = "0.";
                    else if (number3.indexOf('.') != -1)
                    {
                        digit3 = ".";
                        return;
                    } else
                        number3 = number3 + ".";
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    if (number4.equals(""))
                        number4 = "0.";
                    else if (number4.indexOf('.') != -1)
                    {
                        digit4 = ".";
                        return;
                    } else
                        number4 = number4 + ".";
                    e4.setText(number4);
                    break;
                } else if (evalue == 5)
                {
                    // The numerator and denominator take no point, so the fraction parts stay
                    // whole numbers.
                    break;
                } else if (evalue == 6)
                {
                    break;
                }
            // The 0 key acts like the other digits for fields 1 to 4, and for the fraction parts
            // also refuses 0 as the first digit.
            case R.id.button0:
                if (evalue == 1)
                {
                    digit1 = "0";
                    number = number + digit1;
                    if (number.length() == 2 && number.charAt(0) == '0')
                    {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                    break;
                } else if (evalue == 2)
                {
                    digit2 = "0";
                    number2 = number2 + digit2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                    {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                    break;
                } else if (evalue == 3)
                {
                    digit3 = "0";
                    number3 = number3 + digit3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                    {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                    break;
                } else if (evalue == 4)
                {
                    digit4 = "0";
                    number4 = number4 + digit4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                    {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                    break;
                } else if (evalue == 5)
                {
                    digit5 = "0";
                    number5 = number5 + digit5;
                    // A 0 typed into an empty numerator is removed at once, leaving it empty;
                    // after a digit, as in 10 or 20, the zero stays.
                    if ((number5.length() == 1 && number5.charAt(0) == '0'))
                    {
                        number5 = number5.substring(1);
                    }
                    // Drops a leading zero that is left before another digit, as for the other
                    // fields.
                    if ((number5.length() == 2 && number5.charAt(0) == '0'))
                    {
                        number5 = number5.substring(1);
                    }
                    bunsi.setText(number5);
                    break;
                } else if (evalue == 6)
                {
                    digit6 = "0";
                    number6 = number6 + digit6;

                    // Same rule for the denominator, so the 0 key cannot begin it.
                    if ((number6.length() == 1 && number6.charAt(0) == '0'))
                    {
                        number6 = number6.substring(1);
                    }
                    if ((number6.length() == 2 && number6.charAt(0) == '0'))
                    {
                        number6 = number6.substring(1);
                    }
                    bunbo.setText(number6);
                    break;
                }
            // Empties every buffer and field; etview then stores empty cm and inch text, so a
            // later onResume takes its empty branch.
            case R.id.button12://c
                number = "";
                number2 = "";
                number3 = "";
                number4 = "";
                number5 = "";
                number6 = "";
                digit1 = "";
                digit2 = "";
                digit3 = "";
                digit4 = "";
                digit5 = "";
                digit6 = "";


                // Each setText fires the focused field's watcher, whose empty-text branch blanks
                // the others as well.
                e1.setText("");
                e2.setText("");
                e3.setText("");
                bunbo.setText("");
                bunsi.setText("");
                e4.setText("");
                // Also empties the copies read from preferences and the strings inchview fills.
                e1sp = "";
                e3sp = "";
                inchs = "";
                inchsyo2 = "";
                inchsyo3 = "";
                etview();//色々保存
                break;
            // Opens the Privacy activity; onResume runs again on return and rebuilds the fields
            // from the stored cm.
            case R.id.privacy://privacy指定
                Intent intent = new Intent(this, Privacy.class);
                startActivity(intent);
                break;

        }//switch(v.getId())のカッコ
    }

    /**
     * Adds the whole inches in e4, reading empty as 0, to numerator ÷ denominator at nine places,
     * then writes cm, mm and decimal inches from that total; 2 with 3/8 gives 6.0325 cm, 60.325 mm
     * and 2.375 in. It writes e4, bunsi and bunbo only to clear the fraction when a part is empty.
     */
    public void fraview()
    {
        // 入力文字列を取得


        String e4string2 = e4.getText().toString();if (e4string2.equals("")) e4string2 = "0";
        String bunsiString2 = bunsi.getText().toString();
        String bunboString2 = bunbo.getText().toString();
        // Parses the whole part first; the fraction, if both parts are present, is added to it.
        BigDecimal inchString = new BigDecimal(e4string2);
        // The non-short-circuit | evaluates both tests; either part missing clears both fraction
        // fields and the total is the whole number alone.
        if (bunsiString2.equals("") | bunboString2.equals(""))
        {
            bunsi.setText("");
            bunbo.setText("");
        } else
        {
            BigDecimal numerator = new BigDecimal(bunsiString2);
            BigDecimal denominator = new BigDecimal(bunboString2);
            // BigDecimal.divide throws on a zero divisor; the 0 key case does not let 0 begin
            // bunbo.
            BigDecimal fraction = numerator.divide(denominator, 9, BigDecimal.ROUND_HALF_UP);
            inchString = inchString.add(fraction);
        }//分子分母入力時終わり
        BigDecimal bi = new BigDecimal("2.54");//2.54cm = 1ｉｎｃｈ
        // Multiplication is exact; nine-place rounding and then trailing-zero removal gives, for
        // 2.375, the text 6.0325.
        BigDecimal cmString = inchString.multiply(bi).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        String o = cmString.toPlainString();//BigDecimalの余分な0を除去String化
        if (o.endsWith(".0")) o = o.substring(0, o.length() - 2);
        e1.setText(o);//cm編集画面へ
        BigDecimal ha5 = new BigDecimal("25.4");//25.4mm = 1inch
        // 2.375 × 25.4 gives 60.325.
        BigDecimal mmString = inchString.multiply(ha5).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        String s1 = mmString.toPlainString();//BigDecimalの余分な0を除去String化
        if (s1.endsWith(".0")) s1 = s1.substring(0, s1.length() - 2);
        e2.setText(s1);//mm編集画面へ
        // The decimal-inch text is the summed total, for example 2.375.
        BigDecimal b = inchString.stripTrailingZeros();
        String o3 = b.toPlainString();//BigDecimalの余分な0を除去String化
        if (o3.endsWith(".0")) o3 = o3.substring(0, o.length() - 2);
        // Each setText here fires the watcher on e1, e2 or e3, which stays idle because focus is
        // on e4, bunsi or bunbo.
        e3.setText(o3);//inch編集画面へ
    }

    /**
     * Splits inch into whole inches and a fraction rounded to the nearest 64th, reduced to the
     * smallest denominator, and writes them to e4, bunsi and bunbo. For 1.968503937 the whole part
     * is 1 and 0.968503937 × 64 = 61.98, which rounds to 62 and shows as 31/32.
     */
    public void inchview()
    {

        // String.valueOf can give scientific text such as 1E+1 for a stripped 10, and the
        // BigDecimal constructor reads it back as 10.
        inchs = String.valueOf(inch);
        BigDecimal bigDecimal = new BigDecimal(inchs);
        // intValue drops the fraction, so 1.9685 gives 1.
        int a = bigDecimal.intValue();//整数部
        // The remainder is taken in double arithmetic, so it carries tiny binary errors far below
        // the 1/64 step it is rounded to.
        double d = bigDecimal.doubleValue();
        double e = d - a;//小数部
        // new BigDecimal(double) gives the exact binary value; a double is a multiple of a power
        // of two, so dividing it by 1/64 = 0.015625 ends in a finite decimal, and divide needs no
        // scale here.
        BigDecimal fractionPart = new BigDecimal(e);
        BigDecimal sixtyFourth = new BigDecimal("0.015625");//01/64
        BigDecimal sixtyFourths = fractionPart.divide(sixtyFourth);
        // Rounds half up to the nearest 64th, so inchg2 lies between 0 and 64. A remainder of
        // 0.9922 or more reaches 64, which carries into the whole inches below.
        inchg = sixtyFourths.setScale(0, BigDecimal.ROUND_HALF_UP);
        int inchg2 = inchg.intValue();//64分のいくつか

        // Odd counts cannot be reduced, so they stay over 64, as in 13/64.
        if (inchg2 % 2 != 0)//奇数時
        {
            inchsyo2 = String.valueOf(inchg2);
            inchsyo3 = "64";
        }
        // A count of 0 or 64 leaves both fraction fields empty rather than showing 0/64 or
        // 64/64; 64 adds one to the whole inches.
        if (inchg2 == 0 || inchg2 == 64)//0時・64時
        {
            // inchg2 / 64 is 1 only for 64, so 0.995 in (63.68, rounded to 64) shows as 1 with
            // empty fraction fields.
            a = a + inchg2 / 64;
            inchsyo2 = "";
            inchsyo3 = "";
        }
        // Each range admits exactly one integer, the value at its top, and maps it to the reduced
        // fraction: 1 to 1/64, 2 to 1/32, 4 to 1/16, 8 to 1/8, 32 to 1/2. With the odd and 0/64
        // branches, every count from 0 to 64 sets both strings.
        if (inchg2 <= 1 && inchg2 > 0)
        {
            inchsyo2 = "1";
            inchsyo3 = "64";
        } else if (inchg2 <= 2 && inchg2 > 1)
        {
            inchsyo2 = "1";
            inchsyo3 = "32";
        } else if (inchg2 <= 4 && inchg2 > 3)
        {
            inchsyo2 = "1";
            inchsyo3 = "16";
        } else if (inchg2 <= 6 && inchg2 > 5)
        {
            inchsyo2 = "3";
            inchsyo3 = "32";
        } else if (inchg2 <= 8 && inchg2 > 7)
        {
            inchsyo2 = "1";
            inchsyo3 = "8";
        } else if (inchg2 <= 10 && inchg2 > 9)
        {
            inchsyo2 = "5";
            inchsyo3 = "32";
        } else if (inchg2 <= 12 && inchg2 > 11)
        {
            inchsyo2 = "3";
            inchsyo3 = "16";
        } else if (inchg2 <= 14 && inchg2 > 13)
        {
            inchsyo2 = "7";
            inchsyo3 = "32";
        } else if (inchg2 <= 16 && inchg2 > 15)
        {
            inchsyo2 = "1";
            inchsyo3 = "4";
        } else if (inchg2 <= 18 && inchg2 > 17)
        {
            inchsyo2 = "9";
            inchsyo3 = "32";
        } else if (inchg2 <= 20 && inchg2 > 19)
        {
            inchsyo2 = "5";
            inchsyo3 = "16";
        } else if (inchg2 <= 22 && inchg2 > 21)
        {
            inchsyo2 = "11";
            inchsyo3 = "32";
        } else if (inchg2 <= 24 && inchg2 > 23)
        {
            inchsyo2 = "3";
            inchsyo3 = "8";
        } else if (inchg2 <= 26 && inchg2 > 25)
        {
            inchsyo2 = "13";
            inchsyo3 = "32";
        } else if (inchg2 <= 28 && inchg2 > 27)
        {
            inchsyo2 = "7";
            inchsyo3 = "16";
        } else if (inchg2 <= 30 && inchg2 > 29)
        {
            inchsyo2 = "15";
            inchsyo3 = "32";
        } else if (inchg2 <= 32 && inchg2 > 31)
        {
            inchsyo2 = "1";
            inchsyo3 = "2";
        } else if (inchg2 <= 34 && inchg2 > 33)
        {
            inchsyo2 = "17";
            inchsyo3 = "32";
        } else if (inchg2 <= 36 && inchg2 > 35)
        {
            inchsyo2 = "9";
            inchsyo3 = "16";
        } else if (inchg2 <= 38 && inchg2 > 37)
        {
            inchsyo2 = "19";
            inchsyo3 = "32";
        } else if (inchg2 <= 40 && inchg2 > 39)
        {
            inchsyo2 = "5";
            inchsyo3 = "8";
        } else if (inchg2 <= 42 && inchg2 > 41)
        {
            inchsyo2 = "21";
            inchsyo3 = "32";
        } else if (inchg2 <= 44 && inchg2 > 43)
        {
            inchsyo2 = "11";
            inchsyo3 = "16";
        } else if (inchg2 <= 46 && inchg2 > 45)
        {
            inchsyo2 = "23";
            inchsyo3 = "32";
        } else if (inchg2 <= 48 && inchg2 > 47)
        {
            inchsyo2 = "3";
            inchsyo3 = "4";
        } else if (inchg2 <= 50 && inchg2 > 49)
        {
            inchsyo2 = "25";
            inchsyo3 = "32";
        } else if (inchg2 <= 52 && inchg2 > 51)
        {
            inchsyo2 = "13";
            inchsyo3 = "16";
        } else if (inchg2 <= 54 && inchg2 > 53)
        {
            inchsyo2 = "27";
            inchsyo3 = "32";
        } else if (inchg2 <= 56 && inchg2 > 55)
        {
            inchsyo2 = "7";
            inchsyo3 = "8";
        } else if (inchg2 <= 58 && inchg2 > 57)
        {
            inchsyo2 = "29";
            inchsyo3 = "32";
        } else if (inchg2 <= 60 && inchg2 > 59)
        {
            inchsyo2 = "15";
            inchsyo3 = "16";
        } else if (inchg2 <= 62 && inchg2 > 61)
        {
            inchsyo2 = "31";
            inchsyo3 = "32";
        }

        // Writing these fields fires their watchers, which stay idle unless one of these three
        // fields holds focus.
        e4.setText(String.valueOf(a));
        bunsi.setText(inchsyo2);//fraction編集画面へ
        bunbo.setText(inchsyo3);//fraction編集画面へ

    }

    /**
     * Saves the cm text, the decimal-inch text and edsetnum to the edset file; apply writes in the
     * background, so calling it on every keystroke does not wait on storage. onCreate and onResume
     * read the same keys.
     */
    public void etview()
    {
        edset2 = getSharedPreferences("edset", MODE_PRIVATE);
        SharedPreferences.Editor editor = edset2.edit();
        // Only cm and decimal inches are stored; onResume rebuilds mm and the fraction row from
        // cm.
        editor.putString("e1data2", e1.getText().toString());
        editor.putString("e3data2", e3.getText().toString());
        editor.putInt("edset2", edsetnum);//どのedittextが編集状態を保存 1から4

        editor.apply();

    }

    /**
     * Rebuilds the screen from the saved cm each time the activity comes to the front: cm and the
     * saved inch text are shown as stored, the fraction row comes from cm ÷ 2.54 through inchview,
     * and mm from cm × 10. With no saved cm it blanks every field and buffer.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Reads the file etview writes, so the values reflect the last change before the activity
        // left the screen.
        edset = getSharedPreferences("edset", MODE_PRIVATE);
        edsetnum = edset.getInt("edset2", 1);
        e1sp = edset.getString("e1data2", "");
        e3sp = edset.getString("e3data2", "");


        // An empty saved cm, as the clear key leaves it, takes the else branch.
        if (e1sp.length() > 0)
        {
            // e3 shows the saved inch text while the fraction row below is computed from cm; a
            // saved 2.54 cm gives whole 1 and an empty fraction.
            e1.setText(e1sp);
            e3.setText(e3sp);
            BigDecimal bi = new BigDecimal("2.54");//2.54cm = 1ｉｎｃｈ
            // The length check above keeps the empty string out of this constructor.
            BigDecimal cmString = new BigDecimal(e1sp);
            // 2.54 ÷ 2.54 at nine places is 1.000000000, stripped to 1 before inchview.
            BigDecimal inch2 = cmString.divide(bi, 9, BigDecimal.ROUND_HALF_UP);
            inch = inch2.stripTrailingZeros();//inch変数格納
            inchview();//fraction編集画面へ
            // Derives the mm from the stored cm as the cm watcher does, because no field has
            // focus yet to convert it.
            BigDecimal bi2 = new BigDecimal("10");//10mm = 1ｃｍ
            // 2.54 cm gives 25.400000000, printed below as 25.4.
            BigDecimal mmString = cmString.multiply(bi2).setScale(9, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();//mm
            String s1 = mmString.toPlainString();//BigDecimalの余分な0を除去String化
            if (s1.endsWith(".0")) s1 = s1.substring(0, s1.length() - 2);
            e2.setText(s1);//mm編集画面へ

        } else
        {
            e1.setText("");//cm編集画面へ
            e2.setText("");//mm編集画面へ
            bunbo.setText("");//fraction編集画面へ
            bunsi.setText("");
            e3.setText("");//inch編集画面へ
            e4.setText("");
            // Resetting the buffers keeps the next keypress from appending to text that is no
            // longer shown.
            number = "";
            number2 = "";
            number3 = "";
            number4 = "";
            number5 = "";
            number6 = "";

        }


    }


}
