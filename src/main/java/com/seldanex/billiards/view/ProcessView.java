/*
 * Draws a horizontal step indicator: a row of evenly spaced circles joined by bars, a second row
 * drawn over it for the first circle2Num nodes, and a rounded label with text centred on one
 * chosen node. Callers configure it in order: setWidth first, because setCircleRadiu computes the
 * node spacing from the width and start offset, then setCircle2Radiu and setText. Setters only
 * store values and onDraw paints from these fields, so a caller must invalidate after changing
 * them. getTextLocal reports a node's offset so other views can line up with it.
 */
package com.seldanex.billiards.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ProcessView extends View {
    private float height = 0 ;
    private float width = 0 ;
    /**
     * Half the value passed to setWidth; the x of the first node.
     */
    private float startX = 0;
    private float startY = 0 ; //第一个圆心的y坐标
    private float textWidth = 0 ;
    private float textHeight = 0 ;
    private int textColor = 0 ;
    private int textBgColor = 0 ;
    private float textSize = 0 ;
    private float textBgRoundX = 0 ;
    private float textBgRoundY = 0 ;

    private int  usingNum = 0 ;
    private String usingText = "" ;

    //圆的设置
    private float circleRadiu = 0 ;
    /**
     * Spacing between node centres, which is also the bar length; both rows share it.
     */
    private float rectWidth = 0 ;
    private float rectHeight = 0 ;
    private int circleRadiuColor = 0 ;

    //圆的设置2
    private float circle2Radiu = 0 ;
    private float rect2Width = 0 ;
    private float rect2Height = 0 ;
    private int circleRadiu2Color = 0 ;

    private int circleNum = 0 ;
    private int circle2Num= 0 ;

    public ProcessView(Context context) {
        super(context);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProcessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      // The call order sets the layering: base row first, then the second row on top, then the
      // label over both.
      drawPro(canvas,circleNum);
      drawPro2(canvas,circle2Num);
      drawProText(canvas,usingNum,usingText);

        super.onDraw(canvas);
    }
    //设置此控件的宽度以及起始坐标
    public void setWidth(float width,float startX,float startY){
        this.width = width ;
        Log.e(ProcessView.class.getSimpleName(),"width:"+width);
        // Both offsets are halved, e.g. startX 60 puts the first node at x 30 and leaves 30 at
        // each end.
        this.startX = (startX/2) ;
        this.startY = startY/2;
    }

    //设置小圆的参数
    public void setCircleRadiu(float radiu,float height,int circleNum, int color){
        this.circleRadiu = radiu ;
        this.rectHeight = height ;
        this.circleRadiuColor = color ;
        setCircleNum(circleNum);
    }

    //设置小圆的参数
    public void setCircle2Radiu(float radiu,float height,int circle2Num, int color){
        this.circle2Radiu = radiu ;
        this.rect2Height = height ;
        this.circleRadiu2Color = color ;
        setCircle2Num(circle2Num);
    }

    public void setCircleNum(int circleNum) {
        this.circleNum = circleNum;
        //每个矩形的长度
        this.rectWidth = (width - (2 * this.startX)) / (circleNum - 1);
        this.rect2Width = this.rectWidth ;
    }

    /**
     * Changes only the count; the second row keeps the spacing set by the last setCircleNum.
     */
    public void setCircle2Num(int circle2Num) {
        this.circle2Num = circle2Num;
    }

    private Canvas drawPro(Canvas canvas ,int circleNum){
        float startUsingX= startX ;
        for(int i =0 ; i<circleNum ; i++){
            Log.e(ProcessView.class.getSimpleName()+"startUsingX",""+startUsingX);
            Paint paint = new Paint();
            paint.setColor(circleRadiuColor);
            canvas.drawCircle(startUsingX,startY,circleRadiu,paint);
            // No bar follows the last node, so n nodes get n - 1 bars.
            if(i !=  circleNum - 1){
                canvas.drawRect(startUsingX,this.startY-(this.rectHeight/2),startUsingX + this.rectWidth,this.startY+(this.rectHeight/2),paint);
            }
                // The next node's x is recomputed from startX and the index rather than added step
                // by step.
                startUsingX = this.startX + (this.rectWidth * (i+1));

        }
        return canvas ;
    }

    private Canvas drawPro2(Canvas canvas ,int circleNum){
        float startUsingX= startX ;
        for(int i =0 ; i<circleNum ; i++){
            Paint paint = new Paint();
            paint.setColor(circleRadiu2Color);
            canvas.drawCircle(startUsingX,startY,circle2Radiu,paint);
            if(i !=  circleNum - 1){
                // Bars use rectWidth, the first row's spacing, so both rows line up node for node.
                canvas.drawRect(startUsingX,this.startY-(this.rect2Height/2),startUsingX + this.rectWidth,this.startY+(this.rect2Height/2),paint);
            }
            startUsingX = this.startX + (this.rectWidth * (i+1));

        }
        return canvas ;
    }

    private Canvas drawProText(Canvas canvas,int usingNum,String usingText){

        float startUsingX= this.startX ;
        // Runs over circleNum + 1 positions but draws only at usingNum; a usingNum below 0 or
        // above circleNum draws no label.
        for(int i =0 ; i<= circleNum ; i++){
            Paint paint = new Paint();
            startUsingX =this.startX  + (this.rectWidth * i);
            if(i == usingNum){
                //绘制使用过的位置上的文字以及文字背景
                paint.setColor(textBgColor);
                RectF rect = new RectF(startUsingX-(textWidth/2),this.startY-(textHeight/2),startUsingX+(textWidth/2),this.startY+(textHeight/2));
                canvas.drawRoundRect(rect, this.textBgRoundX, this.textBgRoundY ,paint);
                paint.setColor(textColor);
                paint.setTextSize(this.textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                Typeface font = Typeface.create(Typeface.SANS_SERIF,  Typeface.BOLD);
                paint.setTypeface(font);
                // A baseline at startY plus 0.4 of textSize roughly centres the text on the node:
                // textSize 30 puts it 12 px below the centre.
                canvas.drawText(usingText, startUsingX, this.startY+(this.textSize/2)-(this.textSize/10), paint);

            }
        }
        return canvas ;
    }

    /**
     * 返回某个节点的中心点位置
     */
    public float getTextLocal(int circleIndex){
        float startUsingX= startX ;
        for(int i =0 ; i<= circleNum ; i++){
            Paint paint = new Paint();
            // Returns rectWidth times the index, an offset from the first node that leaves out
            // startX; an index outside 0..circleNum yields rectWidth times circleNum.
            startUsingX =this.rectWidth * i;
            if(i == circleIndex){
                return startUsingX ;
            }

        }
        return startUsingX ;
    }

    //设置需要显示的文字的位置以及文字内容，在重新设置后需要重新 invalidate
    public void setText(int usingNum,String usingText, int usingTextColor,int usingTextBgColor){
        this.usingNum = usingNum ;
        this.usingText = usingText ;
        this.textColor = usingTextColor ;
        this.textBgColor = usingTextBgColor ;
    }

    //设置需要显示的文字的位置以及文字内容，在重新设置后需要重新 invalidate
    public void setText(int usingNum,String usingText, int usingTextColor, int usingTextBgColor, float textSize,
                        float textBgRoundX,float textBgRoundY,float width ,float height){
        this.usingNum = usingNum ;
        this.usingText = usingText ;
        this.textColor = usingTextColor ;
        this.textBgColor = usingTextBgColor ;
        this.textSize = textSize ;
        this.textBgRoundX = textBgRoundX;
        this.textBgRoundY = textBgRoundY;
        this.textWidth = width ;
        this.textHeight = height ;
    }

}
