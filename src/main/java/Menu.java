import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws the menus and the paged texts of CombatThumb's Intro screen.
public class Menu
{
	/**
	 * Draws the entries 15 px apart from x, y, with the bullet beside entry no (counted from 1).
	 */
	public static void drawMenu(Graphics g,String items[],int x,int y,int no,Image bullet)
	{
		g.setColor(0xFFCC00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		for(int i=0;i<items.length;i++)
		{
			g.drawString(items[i],x,y+i*15,Graphics.TOP|Graphics.LEFT);
		}
		g.drawImage(bullet,x-5,y+(no-1)*15+g.getFont().getHeight()/2,Graphics.VCENTER|Graphics.RIGHT);
	}

	/**
	 * Draws the title str[0] and the text lines whole at x1, y1 + i*fs, clipped to the text area
	 * under the title as in drawchrtext, so that moving y1 shows the next page.
	 */
	public static void drawscrltext(Graphics g,String str[],int w,int h,int start,int endp,int fs,int x1,int y1)
	{
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
		g.drawString(str[0],w/2,start,Graphics.TOP|Graphics.HCENTER);
		g.setClip(0,start+fs+10,w,endp-5);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		for(int i=1;i<str.length;i++)
		{
			g.drawString(str[i],x1,y1+i*fs,Graphics.TOP|Graphics.LEFT);
		}
	}
}
