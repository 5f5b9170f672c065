package com.talmetec.bridge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.assets.config.AppLog2;

public class JustifiedTextView extends TextView {
    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private CharSequence text;
    private StaticLayout staticLayout;
    private int viewWidth;
    private int baselineY;
    private int lineHeight;
    private int lineStart;
    private int lineEnd;
    private int nextLineStart;
    private int nextLineEnd;
    private float lineWidth;
    private String currentLine;
    private String remainingText;
    private float charSpacing = 0;

    private int lineIndex = 0;
    private int nextLineIndex = 0;
    private int lineCount;

    private boolean isWrappedLine(String line){
        if (line == null || line.length() == 0) {
            return false;
        }

        return line.charAt(line.length() - 1) != '\n';
    }

    private void drawCharsSpaced(Canvas canvas, String string, float startX) {

        if(charSpacing < 0)  charSpacing = 0;

        float desiredWidth;
        String character;
        float x = startX;

         charSpacing = computeCharSpacing(string, x, charSpacing);
        for (int i = 0; i < string.length(); i++) {
            character = String.valueOf(string.charAt(i));
            desiredWidth = StaticLayout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, x, baselineY, getPaint());
            x += desiredWidth + charSpacing;
        }
    }

    private float computeCharSpacing(String text, float startX, float charSpacing) {
        if(text == null || TextUtils.isEmpty(text)) return charSpacing;

        float lastCharWidth = StaticLayout.getDesiredWidth(text.substring(text.length() - 1), getPaint());
        float currentX = startX;
        for(int i = 0; i < text.length(); i++){
            float charWidth = StaticLayout.getDesiredWidth(String.valueOf(text.charAt(i)), getPaint());
            currentX += charWidth + charSpacing;
        }
        float estimatedEndX = currentX + lastCharWidth;
        if(estimatedEndX >= viewWidth){
            charSpacing -= charSpacing / 3; // reduce 1/3 if text goes beyond view
        }

        return charSpacing;
    }


    private void drawIndentedLine(Canvas canvas, String line, float baselineY) {
        if (line == null || line.isEmpty() || line.length() < 2) return;

        int indentSize = 2; // leading two characters are drawn as they are

        String indent = line.substring(0, indentSize);
        String contentWithoutIndent = line.substring(indentSize);

        canvas.drawText(indent, 0, baselineY, getPaint());

        String indentFirstLetter = indent.substring(0, 1);
        float indentFirstLetterWidth = StaticLayout.getDesiredWidth(indentFirstLetter, getPaint());

        String indentSecondLetter = indent.substring(1, 2);
        float indentSecondLetterWidth = StaticLayout.getDesiredWidth(indentSecondLetter, getPaint());
        float totalIndentWidth = indentFirstLetterWidth + indentSecondLetterWidth;

        if(isWrappedLine(contentWithoutIndent) && lineIndex != lineCount - 1) charSpacing = drawJustifiedLine(canvas, contentWithoutIndent, lineWidth, this.baselineY, totalIndentWidth);
        else  drawCharsSpaced(canvas, contentWithoutIndent, totalIndentWidth);

    }

    private void resetState(){
        baselineY = 0;
        charSpacing = 0;
        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;
        lineWidth = 0;
        currentLine = "";
        remainingText =  "";
        lineHeight = 0;
        lineIndex = 0;
        nextLineIndex = 0;
    }

    private boolean startsWithIndent(String line) {
        return line.length() > 3
                && line.charAt(0) == ' '
                && line.charAt(1) == ' ';
    }

    private float drawJustifiedLine(Canvas canvas, String line, float lineWidth, int baseLineY, float extendX) {
        float startX = extendX;
         if(startsWithIndent(line)) {
            canvas.drawText(StringDecodeKt.decodeString(new byte[]{}, 204), startX, baseLineY, getPaint());
             line = line.substring(3);
             float  ch1CharWidth = StaticLayout.getDesiredWidth(StringDecodeKt.decodeString(new byte[]{}, 81), getPaint());
             startX += ch1CharWidth;
        }

        int lastCharIndex = line.length() - 1;
        int startIndex = 0;

        // Draw indent manually: two ideographic spaces (　　)
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            String indentText = line.substring(0, 2);
            float indentWidth = StaticLayout.getDesiredWidth(indentText, getPaint());

            canvas.drawText(indentText, startX, baseLineY, getPaint());
            startX += indentWidth;

            startIndex = 2; // skip indent chars in justification loop
        }

        float extraSpace = viewWidth - lineWidth;
        float charSpacing = extraSpace / lastCharIndex;

        for (int i = startIndex; i < line.length(); i++) {
            String letter = String.valueOf(line.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(letter, getPaint());
            canvas.drawText(letter, startX, baseLineY, getPaint());
            startX += charWidth + charSpacing;
        }

        return charSpacing;
    }

    private boolean isNumberedItem(String input) {
        if (input == null) return false;
        return !input.isEmpty()              // not empty
                && input.length() > 2        // more than 2 chars
                && Character.isDigit(input.charAt(0))
                && input.charAt(1) == '.';
    }

    @Override
    public void onDraw(Canvas canvas) {

        resetState();

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String text_template = getText().toString();

        baselineY += getTextSize();

        String tag = StringDecodeKt.decodeString(new byte[]{}, 230);
        StringBuilder builder = new StringBuilder();
        AppLog2.debugTraced(tag, CommonUtils.appendDecoded(new byte[]{}, 57, builder, text_template) != null ? "" + text_template.length() : StringDecodeKt.decodeString(new byte[]{}, 229));

        Layout layout = getLayout();
        if (layout == null) return;

        Paint.FontMetrics textMetrics = paint.getFontMetrics();
        lineHeight = (int) Math.ceil(textMetrics.descent - textMetrics.ascent);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        lineCount = layout.getLineCount();

        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 124), StringDecodeKt.decodeString(new byte[]{}, 48) + lineCount);

        if (lineCount == 1) {
            canvas.drawText(text_template, 0, baselineY, getPaint());
        } else if (lineCount > 1) {
            boolean isFirstLine = (lineCount == 2);

            while(lineIndex < lineCount){
                nextLineIndex = lineIndex + 1;

                if(nextLineIndex == lineCount - 1){ // last line
                   AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 184), NativeStringDecoder.decodeString(new byte[]{}, 73));

                   lineStart = layout.getLineStart(lineIndex);
                   lineEnd = layout.getLineEnd(lineIndex);

                   nextLineStart = layout.getLineStart(nextLineIndex);
                   nextLineEnd = layout.getLineEnd(nextLineIndex);

                   AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 168), StringDecodeKt.decodeString(new byte[]{}, 248) + lineStart + StringDecodeKt.decodeString(new byte[]{}, 37) + lineEnd);

                   AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 176), StringDecodeKt.decodeString(new byte[]{}, 27) + nextLineStart + NativeStringDecoder.decodeString(new byte[]{}, 143) + nextLineEnd + StringDecodeKt.decodeString(new byte[]{}, 148) + (nextLineEnd - nextLineStart));
                   if(nextLineEnd - nextLineStart < 3){ // less than 3 chars long
                       AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 141), NativeStringDecoder.decodeString(new byte[]{}, 37));
                       lineWidth = StaticLayout.getDesiredWidth(text_template, lineStart, lineEnd - 1, getPaint());
                       currentLine = text_template.substring(lineStart, lineEnd - 1);
                       remainingText = text_template.substring(nextLineStart - 1,  nextLineEnd);

                       AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 158), StringDecodeKt.decodeString(new byte[]{}, 108) + remainingText + StringDecodeKt.decodeString(new byte[]{}, 110) + currentLine + StringDecodeKt.decodeString(new byte[]{}, 82) + lineWidth);
                   }
                   else{
                       AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 174), NativeStringDecoder.decodeString(new byte[]{}, 197));
                       lineWidth = StaticLayout.getDesiredWidth(text_template, lineStart, lineEnd, getPaint());
                       currentLine = text_template.substring(lineStart, lineEnd);
                       remainingText = text_template.substring(nextLineStart,  nextLineEnd);

                       AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 63), StringDecodeKt.decodeString(new byte[]{}, 208) + remainingText + NativeStringDecoder.decodeString(new byte[]{}, 232) + currentLine + StringDecodeKt.decodeString(new byte[]{}, 27) + lineWidth);
                   }

                    // ---------- Handle lines that may contain numbered items ----------
                    if (isFirstLine && isNumberedItem(currentLine)) {
                        // keep the first two characters of a numbered item as they are
                        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 221), StringDecodeKt.decodeString(new byte[]{}, 51));
                       AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 161), NativeStringDecoder.decodeString(new byte[]{}, 35) + currentLine + StringDecodeKt.decodeString(new byte[]{}, 130) + lineWidth + StringDecodeKt.decodeString(new byte[]{}, 164) + baselineY);
                        drawIndentedLine(canvas, currentLine, baselineY);
                    } else {
                        // normal justification
                        charSpacing = drawJustifiedLine( canvas, currentLine, lineWidth, baselineY, 0);
                    }

                    baselineY += lineHeight;

                    drawCharsSpaced(canvas, remainingText, 0);

                    return;
               }

               lineStart = layout.getLineStart(lineIndex);
               currentLine = text_template.substring(lineStart, lineEnd = layout.getLineEnd(lineIndex));
               lineWidth = StaticLayout.getDesiredWidth(text_template, lineStart, lineEnd, getPaint());

               AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 67), NativeStringDecoder.decodeString(new byte[]{}, 175) + (lineEnd - lineStart) + NativeStringDecoder.decodeString(new byte[]{}, 211) + lineStart + NativeStringDecoder.decodeString(new byte[]{}, 87) + lineEnd);

                if(lineIndex == 0 && isNumberedItem(currentLine)){

                   AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 110), StringDecodeKt.decodeString(new byte[]{}, 104));
                   AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 74), StringDecodeKt.decodeString(new byte[]{}, 172) + currentLine + NativeStringDecoder.decodeString(new byte[]{}, 113) + lineWidth + StringDecodeKt.decodeString(new byte[]{}, 69) + baselineY);
                    drawIndentedLine(canvas, currentLine, baselineY);

                } else
                   if(isWrappedLine(currentLine) && lineIndex != lineCount - 1){
                        charSpacing = drawJustifiedLine( canvas, currentLine, lineWidth, baselineY, 0);
                    } else drawCharsSpaced(canvas, currentLine, 0);

               baselineY += lineHeight;
               lineIndex++;
           }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        text = getText();

        // available width without padding
        int widthWithoutPadding = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width;
        int height;
        if(text == null || text.length() == 0 || widthWithoutPadding <= 0) {
            width = resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0);
            height = resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0);
        }
        else {
            int contentWidth = widthWithoutPadding;
            int contentHeight;

            try{
                staticLayout = new StaticLayout(
                        text, // text
                        getPaint(), // paint
                        contentWidth, // width
                        Layout.Alignment.ALIGN_NORMAL, //alignment
                        getLineSpacingMultiplier(), // Line space multiplier
                        getLineSpacingExtra(), // Line space extra
                        true // include Padding
                );
            }
            catch (Exception e){
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 249), NativeStringDecoder.decodeString(new byte[]{}, 233) + e.getMessage());
                return;
            }

            contentHeight = staticLayout.getHeight();

            //width and height with padding
            width = resolveSizeAndState(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec, 0);
            height = resolveSizeAndState(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec, 0);
        }
        setMeasuredDimension(width, height);
    }
}
