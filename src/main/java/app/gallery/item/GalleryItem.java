/*
 * Holds one gallery entry's position, size, state flags and images, and tests whether a point
 * falls inside its rectangle. x and y start at -1 until something places the item. contains reads
 * the bounds through the getters, so the values it tests are whatever the setters last stored.
 * Priority accepts only 50 or 100. recycle drops the references to the bitmaps, the background and
 * the owner. loaded and ready both start as true.
 */
package app.gallery.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.ui.listener.ActionListener;
import app.ui.listener.HitTester;

public class GalleryItem implements HitTester
{
    public int elevation,columnIndex,zIndex;
    public float scale,alpha,velocity;
    public float x=-1,y=-1;
    public int width,height,size;
    public int radius,margin,spacing;
    public ActionListener owner;
    public int cellWidth,priorityLevel=50;
    public boolean visible,enabled=true,pressed,selected;
    public int column,row,priority,index,mode,state,flags,flag,sortKey,enabledFlag;
    public CharSequence title,subtitle;
    public Bitmap icon,thumbnail;
    public Drawable background;
    @Override
    public boolean contains(float x, float y) {
        // Both edges count as inside: with x=10 and width=20, the points x=10 and x=30 both pass
        // this test.
        if(x>=getX()&&x<=getX()+getWidth()){
            if(y>=getY()&&y<=getY()+getHeight()){
                return true;
            }
        }
        return false;
    }

    public void setPressed(boolean b){ pressed=b; }
    public void setSelected(boolean b){ selected=b; }
    public void setPriority(int priority){
        // Only 50 and 100 are accepted. Any other value throws and leaves priorityLevel unchanged,
        // so it stays at its default of 50 until a valid value is set.
        if(priority==50||priority==100){ priorityLevel=priority; }
        else { throw new IllegalArgumentException("there's no such number of priority"); }
    }
    public int getPriority(){ return priorityLevel; }
    public boolean isPressed(){ return pressed; }
    public boolean isSelected(){ return selected; }
    public void setAlpha(float alpha){ this.alpha=alpha; }
    public float getAlpha(){ return alpha; }
    /**
     * The renderer and the row placer act on size values 1 and 2, choosing the handler and the
     * direction of travel from them.
     */
    public void setSize(int s){ size=s; }
    public int getSize(){ return size; }
    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public int getWidth(){ return width; }
    public void setWidth(int s){ width=s; }
    public int getHeight(){ return height; }
    public void setHeight(int s){ height=s; }
    public boolean isVisible(){ return visible; }
    /**
     * Reads columnIndex, not the separate column field. ItemRenderer uses this value as an index
     * into its row layouts.
     */
    public int getColumn(){ return columnIndex; }
    public void setColumn(int c){ columnIndex=c; }
    public ActionListener getOwner(){ return owner; }
    public boolean isEnabled(){ return enabled; }
    public void setEnabled(boolean b){ enabled=b; }
    public void recycle(){
        icon=null;
        thumbnail=null;
        background=null;
        owner=null;
    }
    public boolean isLoaded(){
        return loaded;
    }
    public void setLoaded(boolean b){ loaded=b; }
    public boolean ready=true,loaded=true;
}
