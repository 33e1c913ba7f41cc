/*
 * A thumb-wrestling game for a Nokia MIDP phone. CombatThumb holds all shared state: screen state,
 * menu index, frame and coordinate tables, and round and level counters. Three FullCanvas screens
 * read and write that state through their outer reference. startApp loads images, resets the game
 * and schedules a FieldMover every 80 ms; each tick calls GameCanvas.scroll when state is 10 and
 * Intro.scroll1 otherwise. Key handlers mostly just set fields such as fire, dir, no or flag
 * entries, and the next tick acts on them. When the game ends, End shows Gameover, which stores
 * the best time in a record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class CombatThumb extends MIDlet 
{ 
	Display display;
	Intro intro;
	GameCanvas obj;
	Gameover gameover;
	/**
	 * The TimerTask that startApp cancels and replaces. Its run method is the only place the
	 * per-tick game and menu logic is called from.
	 */
	FieldMover mover = new FieldMover(this);
	/**
	 * A single Timer for the whole MIDlet, so at most one FieldMover is scheduled after each
	 * startApp.
	 */
	Timer timer = new Timer();
	/**
	 * Counts GameCanvas paints since the game screen was last entered, capped at 2.
	 * GameCanvas.scroll treats a hidden canvas as paused only once this reaches 2.
	 */
	public int gamePaint;
// controls the pause when focus is lost
	public boolean checkPause;
	/**
	 * Field initialisers run before the constructor, so both sounds are loaded when the object is
	 * built. Both share the 200-byte buf, so a tone file is read only up to 200 bytes.
	 */
	byte[] buf=new byte[200];Sound intros = loadSound(this, "/intro.ott", buf);
	Sound over = loadSound(this, "/loose.ott", buf);
//Creates an Array for Images// 
	public Image imgg[]=new Image[11];
//Creates an Array of string for Image names//
	String imggname[]={
			"/loading.gif","/intro.gif","/menu.gif","/bullet.gif","/m2w.png",	
		    "/gameover1.gif","/gameover2.gif","/bg.gif","/time.png","/arrow.png",
		    "/joystick.png"};
	/**
	 * selno and sely follow the menu cursor in steps of 1 and 15 pixels. The entry that scroll1
	 * acts on is held separately in no.
	 */
	int selx,sely,selno;//for Menu
	//For movement of triangle
	int up,down,right,left,fire;
	/**
	 * Set once in the GameCanvas constructor from the canvas size, before startApp lays out text.
	 */
	int w,h;// height and width of canvas
	//for intro 
	int introcnt;
	// for documents
	int  x,y,start,endp;// passed values
	int x1,y1,wrapWidth;// starting  of line
	int chr,lpp,inc,init,cntri,cntrj,lnshft;
	//for loading bar of spash screen
	byte sound=0,state,count,ready;
    boolean kpr,scrl,pgw,chk,dpt,gkpr;
    /**
     * For text i, len[i] is its character count and pg[i] its page count; inittext fills both.
     */
    int len[]={1,1,1,1,1,1},pg[]={1,1,1,1};
    /**
     * game becomes 1 on every GameCanvas paint and 0 when Gameover is built. gameend 1 makes the
     * next entry into state 10 call initpara, which starts a fresh game.
     */
    byte no,xy,game;
    byte gameend,fs;
    public String tmp[]={"So you think you’re a tough guy? Here’s a Thumb-Wrestling Challenge for you. Beat the opponent by wrestling his Thumb down. Lose and you’ll be known as Tom Thumb forever!",
    		"Each round lasts for 1 Minute. 3 rounds make 1 level. Total 3 Levels. UP to move thumb up, DOWN to move thumb down, LEFT to move thumb Left, RIGHT to move thumb right, FIRE to lunge and hold the thumb down Remember: Keep FIRE pressed when you’ve nailed the other thumb!","Copyright © Example Games Ltd. For any enquiries,send an email to support@examplegames.example Visit us at www.examplegames.example"};
    //Menu String
    public String menu[]={"Start2play","Game2play","How2play","Sound (on)","Best Time","About","Exit",};
    public String submenu[]={"Practice Mode","Play Mode","Load Game","Main Menu",};
    public String Exmenu[]={"Continue2Play","New Game","Main Menu",};
    public String game2play[]={"Game2play"," "," "," "," "," "," "," "," "," "," "," "," ",};
    public String how2play[]={"How2play"," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," ",};
    public String about[]={"About"," "," "," "," "," "," "," "," "," "," "," "," "," ",};
    /**
     * The best time is stored as the two bytes score/SCORE_DIV and score%SCORE_DIV. For example,
     * 437 is stored as 17 and 12 and read back as 17*25+12 = 437. This holds while the quotient
     * fits a signed byte, so for scores below 3200.
     */
    static final int SCORE_DIV = 25;
	static final String DBNAME = "TRIAL"; // Name of High Score file
	
	/**
	 * Set back to true only by initpara and the GameCanvas constructor. Gameover clears it after
	 * one write, so the record store is written at most once per game over.
	 */
	public boolean highscorecheck=true; // Gameover Highscore
	public boolean highscoretext=false;// Gameover text
	
	/**
	 * score is copied from bcnt on each game tick. bcnt takes gcnt, the tick count of the round,
	 * when the player wins a round.
	 */
	public int score,level,health,life,cntrl;//Score
	public String store;// buffer
	
	/**
	 * Frames for the thumb drawn with imghp. Only indices 0 to 9 have names and are loaded; the
	 * eleventh slot stays null.
	 */
	public Image imghp[]=new Image[11];
	public String hpname[]={"/sephand1.gif","/finger11.gif","/finger12.gif","/finger13.gif","/finger14.gif","/finger15.gif","/finger16.gif","/finger17.gif","/finger18.gif","/finger19.gif"};
	public Image imgho[]=new Image[11];
	public String honame[]={"/sephand2.gif","/finger21.gif","/finger22.gif","/finger23.gif","/finger24.gif","/finger25.gif","/finger26.gif","/finger27.gif","/finger28.gif","/finger29.gif"};
	/**
	 * Arrays sized 2 are indexed by thumb, 0 or 1. loop[p] is true while a move animation of thumb
	 * p is playing, and blocks new moves. revs[p] says whether that move's frame row is played
	 * backwards.
	 */
	boolean loop[]=new boolean[2];
	boolean revs[]=new boolean[2];
	/**
	 * act[p] holds pending decisions. For the player they record what kind of position was seen;
	 * for the opponent, index 0 picks a move from psbla, index 1 mirrors the player and index 2
	 * picks a move from psbld.
	 */
	boolean act[][]=new boolean [2][3];
	/**
	 * Pixel coordinates per frame: row 0 is x and row 1 is y, and the column is the frame index,
	 * for the hp and ho images respectively.
	 */
	int hp[][]=new int [2][11];
	int ho[][]=new int [2][11];
	int cntr[]=new int[2];
	int post[]=new int[7];
	byte ptr[]=new byte[2];// current frame index in the sequence
	/**
	 * flag[p][0..3] are position bits read by bin2dec with index 0 as the high bit. flag[p][4] is
	 * 1 while thumb p holds the other down and -1 otherwise; flag[p][5] is 1 while fire is held
	 * and -1 after release.
	 */
	int flag[][]= new int[2][6];
	/**
	 * Per thumb: [0] is the last valid ptr index in seq, [1] is the number of calls per animation
	 * frame, and [2] is the thumb's own index, passed on as the flag row by hndkpr.
	 */
	byte mvpara[][]=new byte[2][5];
	/**
	 * Frame rows indexed by thumb and by the 4-bit position pattern (0 to 12), with up to five
	 * frame numbers each. A zero ends a row.
	 */
	int pseq[][][]=new int[2][13][5];
	int sl,op,dc,lai,actn,rantem,cw,idl,rst,rnc,lcnt,gcnt,cnt,rwin,dir,bcnt;
	int oldps[]=new int[2];
	int newps[]=new int[2];
	/**
	 * The frame row currently playing for each thumb, filled by getseq and read by mvimg through
	 * ptr.
	 */
	int seq[][]= new int[2][5];
	/**
	 * psbla, psbld and psbli hold candidate patterns for dcidmov. slct is its scratch list of up
	 * to six picks; plcn counts opponent decisions.
	 */
	int psbld[]=new int[2],psbla[]=new int[4],psbli[]=new int[4],plcn[]=new int[2],slct[]=new int[6];
	/**
	 * pfrm[p] lists the frames that chk compares: columns 0 and 1 give the player a hold, columns
	 * 2 and 3 count toward the opponent's. chkfrm[p] is the frame mvimg drew last.
	 */
	int pfrm[][]=new int[2][4],chkfrm[]=new int[2];//form for checking
	/**
	 * wseq[0][s] and wseq[1][s] are the hp and ho frames drawn while thumb s holds the other down.
	 */
	int wseq[][]=new int[2][2];
	int lseq[][]=new int[2][2];
	/**
	 * Round wins per thumb. Reaching 2 ends the level, as a level-up for the player or a game over
	 * for the opponent.
	 */
	int rndc[]=new int[2];//Rounds counter
	/**
	 * Ticks a hold has lasted. 50 ticks win the round, and GameCanvas shows (50-prc)/10 as a
	 * countdown.
	 */
	int prc[]=new int[2];//practice counter
	boolean  rch,lch,rslt,gwin,lwin,cht,idle;

 /**
  * The GameCanvas constructor sets w and h, so it must run before startApp uses them for layout.
  */
 public CombatThumb()
 {
	 
	 intro= new Intro(this);
	 obj= new GameCanvas(this);
	 display=	 Display.getDisplay(this);
 }
 
 /**
  * Resets only the score; rounds, level and positions are left as they are.
  */
 public void PlayAgain(){
     	// Reset score
     	score = 0;
	 
 }
 /**
  * Builds a new Gameover each time. Its constructor sets state 15, game 0 and gameend 1, so the
  * menu's first entry reads "Play again".
  */
 public void End(){
		gameover= new Gameover(this); 
		display.setCurrent(gameover);
	 
 }
 //convert String to byte array
 public static byte[] hexToBytes(String hex) 
{
		  // Each pair of characters becomes one byte, high nibble first: "1F" gives (1<<4)+15 =
		  // 31. An odd last character is dropped. Characters other than 0-9 and A-F are not
		  // rejected and yield values outside 0..15.
		  hex = hex.toUpperCase();
		  byte[] val = new byte[hex.length() / 2];
		  for (int i = 0, j = 0, k=hex.length()/2; k > 0 ; k--)
		  {
		   int a, b;
		   a = hex.charAt(j);
		   if (a >= '0' && a <= '9') a = (a - '0');
		   else a = (a - 'A') + 10;

		   b = hex.charAt(j+1);
		   if (b >= '0' && b <= '9') b = (b - '0');
		   else b = (b - 'A') + 10;

		   a = (a << 4);
		   a = a + b;
		   val[i] = (byte) a;
		   j=j+2;
		   i++;

		  }
		  return val;
	
}
		//getsound from file
 public static Sound loadSound(MIDlet mid, String fileName, byte[] buffer) 
{
	  // Takes one read of the resource into buffer, copies the bytes actually read into an
	  // exact-size array and builds a tone-format Sound from it. Any exception, including a
	  // missing resource or an empty stream, ends in a printed stack trace and a null return.
	  Sound sound = null;
	  DataInputStream dis = null;

	  try 
	  {
	   dis = new DataInputStream(mid.getClass()
	     .getResourceAsStream(fileName));
	   byte[] data = new byte[dis.read(buffer)];
	   System.arraycopy(buffer, 0, data, 0, data.length);
	   sound = new Sound(data, Sound.FORMAT_TONE);
	   dis.close();
	   return sound;
	  } 
	  catch (Exception e) 
	  {
	   e.printStackTrace();
	  }
	 
	  return null;
}
	 /**
	  * Closes, deletes and recreates the store before adding the record, so the new record gets ID
	  * 1, the only ID HighScoreDisplayDB reads. Record store errors are ignored, which can leave
	  * no stored value.
	  */
	 public void HighScore(int score) {

		   RecordStore rs = null;
		   byte[] record;
		   
		   try {

		    rs = RecordStore.openRecordStore(DBNAME, true);
		    
		     
		    int a = score / SCORE_DIV;
		    int b = score % SCORE_DIV;

		     
		    rs.closeRecordStore();

		     RecordStore.deleteRecordStore(DBNAME);
		     
		   
		    rs = RecordStore.openRecordStore(DBNAME, true);

		     record = new byte[2];

		     
		     record[0] = (byte)a;
			 record[1] = (byte)b;


		     rs.addRecord(record, 0, record.length);

		    rs.closeRecordStore();
		    
		    }

		   catch(RecordStoreException rsE) {}
			
		}

		/**
		 * Returns 0 when the store has no record 1 or cannot be opened. Gameover treats 0 as
		 * meaning that no best time is stored.
		 */
		public int HighScoreDisplayDB() {

		    RecordStore rs = null;
		    byte[] r;
		        
		   try {

		    rs = RecordStore.openRecordStore(DBNAME, true);

		    try
		    {
		    r = rs.getRecord(1);

		    rs.closeRecordStore();

		     return ((r[0] * SCORE_DIV) + r[1]);

		    }

		    catch(InvalidRecordIDException invE)
		    {
		     rs.closeRecordStore();

		     return 0;
		    }
		        
		    
		   }

		   catch(RecordStoreException rsE) {return 0;}
		}
/**
 * Order matters: initpara must run before the timer starts. The first tick can reach
 * GameCanvas.scroll, which reads the sequence tables that initpara fills.
 */
public void startApp() 
 {
 state=0;
 count=0;
 up=0;down=0;fire= 0;sound=0;
     selx=0;sely=70; selno = 1; no = 1;
     inittext();// text draw init
     crtimg(0,10,imgg,imggname);
     crtimg(0,9,imghp,hpname);
     crtimg(0,9,imgho,honame);
    bcnt = 0;
     initpara();
	// One 80 ms tick drives both the game and the menu logic through FieldMover.run. A later
	// startApp, after a pause, replaces the task on the same timer.
	mover.cancel();
	mover = new FieldMover(this);
	timer.schedule(mover, 0, 80);
	display.setCurrent(intro);
 }

	public void pauseApp() {
		
	}
	
	public void destroyApp(boolean destroy) {
		
	}
	/**
	 * Case 1 is the automatic scroll used when scrl is set. With kpr false, y1 moves twice per
	 * call, once before the wrap test and once after; with kpr true, once and without wrapping.
	 * The wrap puts the text back at h-10 when its estimated bottom, lines times fs, reaches the
	 * title area. Case 2 is a single shift used for page turns.
	 */
	public void movetext(int idx,int move){
		switch(idx)
		{
		case 1:
			if(!kpr)
			{
			y1=y1+move;
			if(state!=6)
			{
			if(y1+(len[state-3]/chr)*fs+10==start+fs+5)
			{y1=h-10;}
			}
			else{
			if(y1+(len[2]/chr)*fs+10==start+fs+5)
				{y1=h-10;}
				
			}
				
			}
			y1 = y1 + move;
				
		break;
		case 2:		
	    	y1 = y1 + move;
			}
		}
	/**
	 * Widens a clip rectangle one character cell per call across line cntri, then moves on to the
	 * next line. After lpp lines it opens the clip to the whole text area.
	 */
	public void shwchr(Graphics g)
	{
		if(cntri<=lpp)
		{
			if(cntrj<=chr)
			{
		cntrj++;
       g.setClip(x1,start+(fs*cntri),fs*cntrj,fs);
			}
		else
		{
		cntri++;
		cntrj=1;
		}
		}
		else
		{
			g.setClip(0,start+fs-2,w,endp);
		}
      }
	
	/**
	 * Typewriter drawing: each call reveals a more characters of line cntri, and lines before it
	 * are drawn in full. Page inc covers rows (inc-1)*lpp+1 to inc*lpp. With lpp 7 and inc 2, rows
	 * 8 to 14 are drawn at y1+fs to y1+7*fs. dpt stays true while the page is still typing, and
	 * the key handlers turn pages only when it is false.
	 */
	public void drawchrtext(Graphics g,String str[],int a,int k)
    {
		String tmp2=" ";
		g.setColor(255,255,0);
   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
   g.drawString(str[0],w/2,start,Graphics.TOP|Graphics.HCENTER);
   g.setClip(0,start+fs+10,w,endp-5);
   
   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
   
   	if(cntri<=inc*lpp)
		{
   			if(cntrj<=str[cntri].length())
   	
   				{
   				g.drawString(str[cntri].substring(0,cntrj),x1,y1+(cntri-((inc-1)*lpp))*fs,Graphics.TOP|Graphics.LEFT);
   				cntrj=cntrj+a;
   				dpt=true;
   				}
   			else
   			{
   				cntri++;
   				cntrj=1;
   			}
		}
   	else{
   		dpt=false;
   		
   	}
   	
   	// If a row index runs past the array, the exception sets i to cntri, which ends the loop for
   	// this paint.
   	for(int i=1+((inc-1)*lpp);i<cntri;i++)
		{
   			try{
		g.drawString(str[i],x1,y1+(i-((inc-1)*lpp))*fs,Graphics.TOP|Graphics.LEFT);}
   			catch(Exception e){
   				i=cntri;
   			}
		}
   	}
	/**
	 * "Down" is drawn while pages remain after inc, and "up" from page 2 on. Nothing is drawn when
	 * scrl is set.
	 */
	public void drtrng(Graphics g,int text)
  {
if(!scrl){	
	if(inc<pg[text] && inc>=1){g.drawString("Down",w/2,180,Graphics.TOP|Graphics.HCENTER);}
	if(inc<=pg[text] && inc>=2){g.drawString("up",w/2,start+13,Graphics.TOP|Graphics.HCENTER);}}
	}
	/**
	 * Sets up paged typewriter text: scrl and pgw are false, text starts at y 70, lines are 14
	 * pixels apart, and a page holds 7 lines of 30 characters. With 250 characters, for example,
	 * pg is 250/210+1 = 2 pages. frmarr runs after len[i] is set because it reads it.
	 */
	public void inittext(){
		scrl=false;
		pgw=false;
		dpt=false;
   if(scrl)
   {init=h-30;}
   else
   {init=70;}
	x=60;y=60;start=60;
	x1=10;y1=init;fs=14;chr=30;lpp=7;
	endp=(lpp*fs)+5;
	inc=1;
	cntri=1;
	cntrj=1;
	lnshft=lpp;
	for(int i=0;i<=2;i++)
	{
		len[i]=tmp[i].length();
		pg[i]=len[i]/((lpp*chr))+1;
		 frmarr(tmp[i],i,chr);
		}
	}
	
	/**
	 * Full reset for a new game. Order matters: mvinit sets mvpara[p][2], and initseq fills pseq,
	 * before initrnd calls hndkpr, which reads both through getseq.
	 */
	public void initpara()
	{
		gkpr=true;
		gwin=false;
		rch=true;
		rslt=false;
		cnt=1;
		score=0;
		 // psbla holds the two-bit patterns 3, 5, 6 and 12, and psbld holds 9 and 10. dcidmov
		 // turns a drawn pattern into the position it adds to the current one.
		 psbla[0]=0x03; psbla[1]=0x05 ;psbla[2]=0x06; psbla[3]=0xC;
		 psbld[0]=0x09 ;psbld[1]=0x0A;
		 psbli[0]=0x01; psbli[1]=0x02 ;psbli[2]=0x04; psbli[3]=0x08;
		 pfrm[0][0]=1; pfrm[0][1]=9 ;pfrm[0][2]=4; pfrm[0][3]=7;
		 pfrm[1][0]=7; pfrm[1][1]=8 ;pfrm[1][2]=7; pfrm[1][3]=7;
		//para init
		 lai=10;rndc[0]=0;rndc[1]=0;rnc=1;
		level=1;
		lch=false;
		selside();
		mvinit();
		parainit();
		initseq();
		initwlseq();
		initrnd();
		cnt=1;
		highscorecheck=true;
		highscoretext=false;
		
	}
	/**
	 * Frame positions in pixels. Every y value (row 1) of both hands is shifted down by para, 21
	 * pixels.
	 */
	public void parainit()
	{
		int para=21;
		hp[0][0]=-4;hp[0][1]=18;hp[0][2]=20;hp[0][3]=19;hp[0][4]=18;hp[0][5]=16;hp[0][6]=19;hp[0][7]=19;hp[0][8]=20;hp[0][9]=11;
		
		hp[1][0]=71+para;hp[1][1]=52+para;hp[1][2]=33+para;hp[1][3]=21+para;hp[1][4]=60+para;hp[1][5]=53+para;hp[1][6]=62+para;hp[1][7]=60+para;hp[1][8]=47+para;hp[1][9]=51+para;
		
		ho[0][0]=65;ho[0][1]=94;ho[0][2]=111;ho[0][3]=97;ho[0][4]=57;ho[0][5]=67;ho[0][6]=86;ho[0][7]=70;ho[0][8]=68;ho[0][9]=76;
		
		ho[1][0]=75+para;ho[1][1]=26+para;ho[1][2]=17+para;ho[1][3]=28+para;ho[1][4]=52+para;ho[1][5]=64+para;ho[1][6]=57+para;ho[1][7]=57+para;ho[1][8]=54+para;ho[1][9]=60+para;
	}
	/**
	 * Thumb 0 starts with last frame 0 and 2 calls per frame; thumb 1 with last frame 7 and 2
	 * calls per frame. Entry 2 holds each thumb's own index.
	 */
	public void mvinit()
	{
		ptr[0]=0;ptr[1]=0;
		cntr[0]=0;cntr[1]=0;
		
		mvpara[0][0]=0;mvpara[0][1]=2;mvpara[0][2]=0;mvpara[0][3]=1;mvpara[0][4]=1;
		mvpara[1][0]=7;mvpara[1][1]=2;mvpara[1][2]=1;mvpara[1][3]=1;mvpara[1][4]=1;
		}
	/**
	 * Per-round reset. Each thumb gets only position bit 0, and hndkpr(0, p) then loads row 8
	 * without reversal; rows 8 are the single frames 3 and 2. The loop at the top also clears
	 * flag[p][4], so neither thumb starts the round holding.
	 */
	public void initrnd()
	{
		revs[0]=false; revs[1]=false;
		loop[0]=false;loop[1]=false;
		idle=false;cht=false;
		gcnt=0;
		cnt=0;
		dir=4;
		oldps[0]=0x00; oldps[1]=0X00;
		plcn[0]=0;plcn[1]=0;
		prc[0]=0;prc[1]=0;//practice counter
		cw=0;rst=0;idl=0;
		for(int j=0;j<=1;j++)
		{
			for(int i=0;i<=4;i++)
			{flag[j][i]=0x00;}//Intialise array of flag which toggles ON/OFF
		}
		
		for(int j=0;j<=1;j++)
		{
			flag[j][0]=0x01;flag[j][1]=0x00;flag[j][2]=0;flag[j][3]=0;
			}
		     hndkpr(0,mvpara[0][2]);//reset both thumbs to the start position
		     hndkpr(0,mvpara[1][2]);
		flag[0][5]=-1;flag[1][5]=-1;//init attack
		}
	/**
	 * Rows 0, 7 and 11 are all zero, so patterns 0, 7 and 11 play no frames. Row 8 (position 0
	 * alone) and rows 1, 2 and 4 (positions 3, 2 and 1 alone) are the resting frames. The other
	 * rows animate a move between two positions.
	 */
	public void initseq()
	{
		pseq[0][0][0]=0x00;pseq[0][0][1]=0x00;pseq[0][0][2]=0x00;pseq[0][0][3]=0x00;pseq[0][0][4]=0x00;
		pseq[0][1][0]=0x07;pseq[0][1][1]=0x00;pseq[0][1][2]=0x00;pseq[0][1][3]=0x00;pseq[0][1][4]=0x00;
		pseq[0][2][0]=0x04;pseq[0][2][1]=0x00;pseq[0][2][2]=0x00;pseq[0][2][3]=0x00;pseq[0][2][4]=0x00;
		pseq[0][3][0]=0x04;pseq[0][3][1]=0x01;pseq[0][3][2]=0x05;pseq[0][3][3]=0x06;pseq[0][3][4]=0x07;
		pseq[0][4][0]=0x01;pseq[0][4][1]=0x00;pseq[0][4][2]=0x00;pseq[0][4][3]=0x00;pseq[0][4][4]=0x00;
		pseq[0][5][0]=0x01;pseq[0][5][1]=0x05;pseq[0][5][2]=0x06;pseq[0][5][3]=0x07;pseq[0][5][4]=0x00;
		pseq[0][6][0]=0x01;pseq[0][6][1]=0x04;pseq[0][6][2]=0x00;pseq[0][6][3]=0x00;pseq[0][6][4]=0x00;
		pseq[0][7][0]=0x00;pseq[0][7][1]=0x00;pseq[0][7][2]=0x00;pseq[0][7][3]=0x00;pseq[0][7][4]=0x00;
		pseq[0][8][0]=0x03;pseq[0][8][1]=0x00;pseq[0][8][2]=0x00;pseq[0][8][3]=0x00;pseq[0][8][4]=0x00;
		pseq[0][9][0]=0x03;pseq[0][9][1]=0x05;pseq[0][9][2]=0x06;pseq[0][9][3]=0x07;pseq[0][9][4]=0x00;
		pseq[0][10][0]=0x03;pseq[0][10][1]=0x04;pseq[0][10][2]=0x00;pseq[0][10][3]=0x00;pseq[0][10][4]=0x00;
		pseq[0][11][0]=0x00;pseq[0][11][1]=0x00;pseq[0][11][2]=0x00;pseq[0][11][3]=0x00;pseq[0][11][4]=0x00;
		pseq[0][12][0]=0x03;pseq[0][12][1]=0x02;pseq[0][12][2]=0x01;pseq[0][12][3]=0x00;pseq[0][12][4]=0x00;
		
		pseq[1][0][0]=0x00;pseq[1][0][1]=0x00;pseq[1][0][2]=0x00;pseq[1][0][3]=0x00;pseq[1][0][4]=0x00;
		pseq[1][1][0]=0x08;pseq[1][1][1]=0x00;pseq[1][1][2]=0x00;pseq[1][1][3]=0x00;pseq[1][1][4]=0x00;
		pseq[1][2][0]=0x06;pseq[1][2][1]=0x00;pseq[1][2][2]=0x00;pseq[1][2][3]=0x00;pseq[1][2][4]=0x00;
		pseq[1][3][0]=0x06;pseq[1][3][1]=0x04;pseq[1][3][2]=0x05;pseq[1][3][3]=0x07;pseq[1][3][4]=0x08;
		pseq[1][4][0]=0x04;pseq[1][4][1]=0x00;pseq[1][4][2]=0x00;pseq[1][4][3]=0x00;pseq[1][4][4]=0x00;
		pseq[1][5][0]=0x04;pseq[1][5][1]=0x05;pseq[1][5][2]=0x07;pseq[1][5][3]=0x08;pseq[1][5][4]=0x00;
		pseq[1][6][0]=0x04;pseq[1][6][1]=0x07;pseq[1][6][2]=0x08;pseq[1][6][3]=0x00;pseq[1][6][4]=0x00;
		pseq[1][7][0]=0x00;pseq[1][7][1]=0x00;pseq[1][7][2]=0x00;pseq[1][7][3]=0x00;pseq[1][7][4]=0x00;
		pseq[1][8][0]=0x02;pseq[1][8][1]=0x00;pseq[1][8][2]=0x00;pseq[1][8][3]=0x00;pseq[1][8][4]=0x00;
		pseq[1][9][0]=0x02;pseq[1][9][1]=0x03;pseq[1][9][2]=0x08;pseq[1][9][3]=0x00;pseq[1][9][4]=0x00;
		pseq[1][10][0]=0x02;pseq[1][10][1]=0x01;pseq[1][10][2]=0x09;pseq[1][10][3]=0x06;pseq[1][10][4]=0x00;
		pseq[1][11][0]=0x00;pseq[1][11][1]=0x00;pseq[1][11][2]=0x00;pseq[1][11][3]=0x00;pseq[1][11][4]=0x00;
		pseq[1][12][0]=0x02;pseq[1][12][1]=0x01;pseq[1][12][2]=0x04;pseq[1][12][3]=0x00;pseq[1][12][4]=0x00;
		
		}
	/**
	 * Thumb 0 holds with hp frame 1 and ho frame 4; thumb 1 holds with frame 7 in both.
	 */
	public void initwlseq()
	{
		wseq[0][0]=1; wseq[0][1]=7 ;wseq[1][0]=4; wseq[1][1]=7;
		lseq[0][0]=7; lseq[0][1]=7 ;lseq[1][0]=7; lseq[1][1]=7;
		
		}
	/**
	 * op becomes the other thumb index. For an sl other than 0 or 1, op keeps its old value.
	 */
	public void selside()
	{if(sl==0){op=1;}else if(sl==1){op=0;}
	}
	/**
	 * Side selection is decided while painting: dir 6 picks sl 1 and dir 4 picks sl 0, each
	 * calling selside. The arrow is skipped on every seventh paint, which makes it blink. The left
	 * arrow is the same image flipped.
	 */
	public void selsidedr(Graphics g,DirectGraphics dg)
	{
		g.drawImage(imgho[0], ho[0][0],ho[1][0], g.TOP|g.LEFT);
		g.drawImage(imgho[2], ho[0][2],ho[1][2], g.TOP|g.LEFT);
		g.drawImage(imghp[0], hp[0][0],hp[1][0], g.TOP|g.LEFT);
		g.drawImage(imghp[3], hp[0][3],hp[1][3], g.TOP|g.LEFT);
		g.drawString("Choose your thumb",w/2,0,Graphics.TOP|Graphics.HCENTER);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		g.drawString("Left For Left & ",w/2,h-52,Graphics.TOP|Graphics.HCENTER);
		g.drawString("Right for Right",w/2,h-36,Graphics.TOP|Graphics.HCENTER);
		g.drawString("Fire to confirm",w/2,h-20,Graphics.TOP|Graphics.HCENTER);
		 lcnt++;
		if(dir==6){sl=1;selside();if((lcnt%7)!=0){ g.drawImage(imgg[9],120,10,g.TOP|g.LEFT);}}
		if(dir==4){sl=0;selside();if((lcnt%7)!=0){ dg.drawImage(imgg[9],10,10,g.TOP|g.LEFT,DirectGraphics.FLIP_HORIZONTAL);}}
		
	}
	/**
	 * Advances and draws one frame of thumb pno's current move. When ptr reaches lastFrame, the
	 * old position bit is cleared and the resting row of the new position is loaded. For a move
	 * from 0 to 3, pattern 9 plays {3,5,6,7}; afterwards the pattern is 1 and row {7} is loaded. A
	 * one-frame row never sets loop, so another move can start at once.
	 */
	public void  mvimg(DirectGraphics dg,Graphics g,int lastFrame,int callsPerFrame,int pno, int frames[],int plain,Image img[],int pos[][])
	{
		//form for the no of repeated frames
		if(mvpara[pno][0]==0){loop[pno]=false;ptr[pno]=0;}
		if(loop[pno])
		{
			if(ptr[pno]>=lastFrame)
			{
				ptr[pno]=0;
				flag[pno][oldps[pno]]=0;int j=bin2dec(mvpara[pno][2]);
				for(int i=0;i<=4;i++)
				{seq[pno][i]=pseq[pno][j][i];
				mvpara[pno][0]=0;}
				loop[pno]=false;
				revs[pno]=false;
				
			}
			// ptr advances once every callsPerFrame calls.
			if(cntr[pno]==callsPerFrame)
				{cntr[pno]=0;
				// cntr starts at 0, so the first step takes callsPerFrame+1 calls and later steps
				// take callsPerFrame calls.
				ptr[pno]++;
				}
			cntr[pno]++;
		}
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
		// frames entries are image indices and also columns of the coordinate table, so each must
		// lie within 0..9.
		if(plain==1)
		g.drawImage(img[frames[ptr[pno]]],pos[0][frames[ptr[pno]]],pos[1][frames[ptr[pno]]], g.TOP|g.LEFT);
		else
		dg.drawImage(img[frames[ptr[pno]]],pos[0][frames[ptr[pno]]],pos[1][frames[ptr[pno]]],g.TOP|g.LEFT,DirectGraphics.FLIP_HORIZONTAL);
		// chk compares these last-drawn frames against pfrm.
		chkfrm[pno]=frames[ptr[pno]];//set the ptr for checking condition
	}
	/**
	 * Called from paint with (player, opponent) while neither thumb holds. If both thumbs rest on
	 * pfrm columns 0 or 1, p1 holds at once. If both rest on columns 2 or 3, cw counts up, and
	 * after lai such paints p2 holds. lai is 10, 5 or 3 by level, so on level 2 that takes five
	 * paints.
	 */
	public void chk(int p1,int p2)
	{
		if(flag[p2][4]==1){ System.out.println(" "+p2+"C wins idle ");flag[p1][4]=-1;return;}
	if((chkfrm[p1]== pfrm[p1][0]||chkfrm[p1]== pfrm[p1][1])&&(chkfrm[p2]==pfrm[p2][0]||chkfrm[p2]==pfrm[p2][1]))
		{flag[p1][4]=1;flag[p2][4]=-1;}//if both are in favourable position it limits
	else 
		if((chkfrm[p1]== pfrm[p1][2]||chkfrm[p1]== pfrm[p1][3])&&(chkfrm[p2]==pfrm[p2][2]||chkfrm[p2]==pfrm[p2][3]))
		{cw++;
		if(cw>=lai){flag[p2][4]=1;flag[p1][4]=-1;cw=0;}}
}
		
	/**
	 * Moves thumb pno toward position pos (0..3). The old position is the highest set index in
	 * flag[pno][0..3]. The new bit is added without clearing the old one, so during the move the
	 * pattern holds both: old 0 and new 3 give 8+1 = 0x09, and that value selects the pseq row.
	 * revs becomes true when a set bit lies below the old position, which happens when pos is lower
	 * than it; the row is then played backwards.
	 */
	public void hndkpr(int pos,int pno)
	{
		// The position before this move is the highest set bit. Lower bits are left over from a
		// move still being resolved.
		for(int p=0;p<=3;p++)//loop to find old frame
		{if(flag[pno][p]==1){oldps[pno]=p;}}
		newps[pno]=pos;
		flag[pno][pos]=1;
		for(int i=0;i<oldps[pno];i++)//toggles reverse
		{if(flag[pno][i]==1){revs[pno]=true;i=oldps[pno];}else{ revs[pno]=false;}}
		// The row index is the combined pattern of the old and new bits. ptr is not reset here; it
		// is 0 whenever the previous move finished.
		getseq(bin2dec(mvpara[pno][2]),revs[pno],pno);
	}
	/**
	 * The argument is a thumb index, not a value. Bits 1,0,0,1 in flag[p][0..3] give 8+1 = 9.
	 */
	public int bin2dec(int pno)
	{
		return(8*flag[pno][0]+4*flag[pno][1]+2*flag[pno][2]+1*flag[pno][3]);
	
	}
	/**
	 * Inverse of bin2dec for 0..15: writes the bits into bits[0..3], highest first, so 12 gives
	 * 1,1,0,0. Bits above the fourth are dropped.
	 */
	public void dec2bin(int value,int bits[])
	{
		for(byte i=3;i>=0;i--)
		{bits[i]=value%2;
		value=value/2;
	}}
	/**
	 * Copies pseq row pattern into seq[pno], in reverse when rev is set. Zero ends a row, and the
	 * reversed copy moves the nonzero entries to the front: {4,1,5,6,7} becomes {7,6,5,1,4}, and
	 * {3,4,0,0,0} puts 4,3 in the first two slots. mvpara[pno][0] ends as the count of nonzero
	 * entries minus one, the last valid ptr value, so 4 for a full row.
	 */
	public void getseq(int pattern,boolean rev,int pno)
	{int  a[]=new int[5];
	byte ad=0;//added value
	if(rev){for(byte i=4;i>=0;i--){a[4-i]=pseq[pno][pattern][i];}
		for(byte i=0;i<=4;i++)
		{if(a[i]!=0){seq[pno][ad]=a[i];ad++;}}}
	else{
		for(byte i=0;i<=4;i++)
		{seq[pno][i]=pseq[pno][pattern][i];}
	}
	//if rev is set retrieve the sequence in reverse order else in normal order
	byte cn=0;
	for(byte i=0;i<=4;i++)
	{if(seq[pno][i]!=0){cn++;mvpara[pno][0]=cn;}}//mvpara[pno][0] stores no of values in sequence array
		// If the row is all zero, the loop assigns nothing, so this decrements whatever value
		// mvpara[pno][0] held before.
		mvpara[pno][0]--;//retrieve the index of the frame
	}
	/**
	 * Picks the opponent's next position. Candidates are the patterns given that contain the
	 * current position plus exactly one other bit. One is drawn at random, and the index of its
	 * other bit is returned. For example, current position 2 and pattern 3 (bits 0,0,1,1) differ
	 * only at index 3, so 3 is returned. With no candidate the current position is returned.
	 */
	public int dcidmov(int o,int patterns[])
	{int n=0,ne=0;int bits[] =new int[4];int olp[]=new int[4];for(int i=0;i<=3;i++){if(i==oldps[o]){olp[i]=1;}else{olp[i]=0;}}
		for(int j=0;j<patterns.length;j++)
		{if(n>=patterns.length){n=0;}dec2bin(patterns[j],bits);
			// Counts the bits where the candidate and the current position differ. Exactly one
			// difference means the candidate holds the current position plus one other bit, or is
			// a single bit that equals... no: it means the candidate differs from the one-bit
			// current position in exactly one place.
			for(int i=0;i<=3;i++){if((olp[i]+bits[i])==1){ne++;}}if(ne==1){slct[n]=patterns[j];n++;}ne=0;}
		// unsran(0,n) gives an index from 0 to n-1. Then the first differing bit of the chosen
		// pattern is returned.
		dec2bin(n>0?slct[unsran(0,n)]:0,bits);for(int i=0;i<=3;i++){if(olp[i]+bits[i]==1){return i;}}return 0;}
	/**
	 * Makes a new Random on each call and folds nextInt()%m into 0..m-1, so m must not be 0. While
	 * the game is paused it returns 0 without drawing.
	 */
	public int unsran(int t, int m){
		int rnd;
		Random ran = new Random();
		if(!checkPause)
		{
		rnd = ran.nextInt()%m; if(rnd<0){rnd=-rnd;}
		if((t>0)&&(rnd<=t)){rnd=t+unsran(0,((t-m)/2));}
		rantem=rnd;
		return rnd;}else {return 0;}
		}
	
	/**
	 * Loads indices sta to la inclusive. A failed load is printed and leaves that slot as it was,
	 * null on first use.
	 */
	public void crtimg(int sta,int la,Image img[],String path[])
	{
		for(int i=sta;i<=la;i++)
    	 { try
    	 {img[i]=Image.createImage(path[i]);}
    	 catch(Exception e)
    	 {
    	 	e.printStackTrace();
       	 System.out.println("Unable to create "+path[i]);
    	 } }
		
	}
	// parses "level@score*life:health"
	void restartGame(String settings) 
	{

	    // "2@150*3:80" gives level 2, score 150, life 3 and health 80. On a parse error the fields
	    // assigned before the failing one keep their new values.
	    try { 

	    level=Short.parseShort(settings.substring(0, settings.indexOf('@')));
	    score=Integer.parseInt(settings.substring(settings.indexOf('@')+1, settings.indexOf('*')));
	    life=Short.parseShort(settings.substring(settings.indexOf('*')+1, settings.indexOf(':')));
	    health=Short.parseShort(settings.substring(settings.indexOf(':')+1, settings.length()));

	} 
	    catch (Exception e){System.out.println("Here is an exception in reading Game settings"+e);}
	}
/**
 * Layout presets for three screen sizes. 128x128 uses 12-pixel lines and rewraps the texts but
 * keeps pg. 176x208 sets pgw, which makes Intro draw whole pages with Menu.drawscrltext instead of
 * typing them.
 */
public void  dtcphn()
	{
 if(w==95 && h==65)
 {
	
	 System.out.println("30");
	 
	 }	
	if(w==128 && h==128)
	{	
	
	System.out.println("40");
	x=20;y=30;start=40;endp=h-start;
	x1=5;y1=h; fs=12;chr=30;
	for(int i=0;i<=2;i++)
	{
		len[i]=tmp[i].length();
		frmarr(tmp[i],i,chr);
		}
	}
	 if(w==176 && h==208)
		{
		 scrl=false;
		 pgw=true;
		 dpt=false;
	   if(scrl)
	   {init=h-30;}
	   else
	   {init=70;}
		x=50;y=70;start=60;
		x1=5;y1=init;fs=14;chr=30;lpp=7;
		endp=(lpp*fs);
		inc=1;
		cntri=1;
		cntrj=1;
		lnshft=lpp;
		System.out.println("in");
		for(int i=0;i<=2;i++)
		{
			len[i]=tmp[i].length();
			pg[i]=len[i]/((lpp*chr))+1;
			System.out.println("Chrts"+len[i]+"Lines"+(len[i]/chr)+"Pages"+pg[i]);
			 frmarr(tmp[i],i,chr);
			}
		System.out.println(endp);
	 
			
		}
}
	 
	// splits the text into lines of at most width characters, breaking at spaces
	public void frmarr(String str,int idx,int width)
	{
		
		// Row 0 of each target array is the title, so lines start at row 1.
		String line;
		// width is the number of characters per line.
		int length;
		// wrapWidth is a field that survives between calls; it takes width only when it is not
		// positive.
		if(wrapWidth<=0)
		{wrapWidth=width;}
		// Uses the length stored in len[idx], so callers set that first.
		length=len[idx];
		// At most (length/width)+2 rows, e.g. 10 for 250 characters with width 30. The target arrays
		// have 12, 16 and 13 text rows after the title.
		for(int j=1;j<=((length/width)+2);j++)
		{
			

			// When the rest fits in width+1 characters, it becomes the last row and the loop
			// stops.
			if(str.length()<=width+1)
					{
				if(idx==0){game2play[j]=str.trim();break;}
				else if(idx==1){how2play[j]=str.trim();break;}
				else if(idx==2){about[j]=str.trim();break;}
					}
		    // Reset to width before each line is searched.
		    wrapWidth=width;
			// Take width+1 characters and back off to the last space. With width 30 and a space at
			// index 27, the line is the first 28 characters trimmed, and the rest restarts after that
			// space.
			line=str.substring(0,width+1);
			// If no space is found in the window, wrapWidth becomes j*width before the substrings
			// are cut.
			while(line.charAt(wrapWidth)!=' ')
				{wrapWidth--; if(wrapWidth<0){wrapWidth=j*width;break;}}
		// The rest is trimmed and one space is appended.
		str=str.substring(wrapWidth,str.length()).trim().concat(" ");
		switch(idx)
		{
		case 0:
			game2play[j]=line.substring(0,wrapWidth+1);	
		game2play[j]=game2play[j].trim();
		break;
		//for how to play
		case 1:
		how2play[j]=line.substring(0,wrapWidth+1);
		how2play[j]=how2play[j].trim();
			break;
		case 2:
		about[j]=line.substring(0,wrapWidth+1);
		about[j]=about[j].trim();
			break;
			
		}	
		}
		
	}
  
  //Intro Class
  public static class Intro extends FullCanvas
  {
	 /**
	  * Intro keeps no state of its own; every screen value lives in CombatThumb.
	  */
	 private final CombatThumb outer;
	 
	 public Intro(CombatThumb out)
	 {
	 
		outer = out; 
	 
	 }
	 

		/**
		 * Paints whichever screen state names; scroll1 changes state on each tick. count rises on
		 * every paint and drives the splash bar: 5 pixels per paint and a switch to the title
		 * after 20 paints, at 100 pixels. The intro tune then plays once.
		 */
		public void paint(Graphics g) 
		{ 
			DirectGraphics dg= DirectUtils.getDirectGraphics(g); 
	       outer.count++;	       
	   
	       switch(outer.state) 
	       {
	       case 0:// Splash Screen
	    	  g.drawImage(outer.imgg[0],0,0,g.TOP|g.LEFT);
	    	  g.setColor(0,0,0);
	    	 
	    	  g.fillRect(39,192,(outer.count*5),8);
	    	  if(outer.count>=20)
	    	  {outer.state=1;
	    	  outer.count=0;
	    	  outer.ready=5;
	    	  outer.intros.play(1);
	    	  }
	       break;
	       
	       case 1://Title Screen
	    	   
	    	   // Every fifth title paint skips the joystick image, so it blinks. ready 5 lets the
	    	   // first branch of scroll1 take fire to the main menu.
	    	   outer.introcnt=outer.introcnt+1;
	    	     g.drawImage(outer.imgg[1],0,0,g.TOP|g.LEFT);
	       if(outer.introcnt%5!=0)
	       {g.drawImage(outer.imgg[10], 42, 162,g.TOP|g.LEFT);}
	       if(outer.introcnt>10)
	       {
	    	outer.introcnt=0;
	    	  }
	       outer.ready=5;
	       break;
	       case 2:// Main Menu
	       {
	    	// xy is cleared here; Menu.drawMenu draws the entries with no as the highlighted
	    	// index.
	    	outer.xy=0;
	    	
	    	g.drawImage(outer.imgg[2],0,0,g.TOP|g.LEFT);
		   Menu.drawMenu(g,outer.menu,outer.x,outer.y,outer.no,outer.imgg[3]);
		    
	       }
	       	break;
	       // Each text screen picks a drawing mode: pgw draws whole pages offset by y1, neither
	       // flag gives typewriter text at 3 characters per paint, and scrl draws continuously
	       // moving text.
	       case 3://Game2play
	       	{
	       	g.drawImage(outer.imgg[2],0,0,g.TOP|g.LEFT);
	       	g.setColor(0xFFCC00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	       	outer.drtrng(g,0);
	       	if(!outer.scrl && outer.pgw){
	       	Menu.drawscrltext(g, outer.game2play, outer.w, outer.h, outer.start, outer.endp, outer.fs, outer.x1, outer.y1);
	       	}
	       	else if(!outer.scrl && !outer.pgw){outer.drawchrtext(g,outer.game2play,3,0);}
	       	else
	       		{if(outer.scrl)
	       			{
	       			Menu.drawscrltext(g, outer.game2play, outer.w, outer.h, outer.start, outer.endp, outer.fs, outer.x1, outer.y1);
	       			}}
	       	}
	       	 break;
	       case 4://How2play
	       	{
	       	g.drawImage(outer.imgg[2],0,0,g.TOP|g.LEFT);
	       	g.setColor(0xFFCC00);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	       	outer.drtrng(g,1);
	       	if(!outer.scrl && outer.pgw){
	       	Menu.drawscrltext(g, outer.how2play, outer.w, outer.h, outer.start, outer.endp, outer.fs, outer.x1, outer.y1);
	       	}
	       	else if(!outer.scrl && !outer.pgw){outer.drawchrtext(g,outer.how2play,3,1);}
	       	else
	    		{if(outer.scrl)
	    			{
	    			Menu.drawscrltext(g, outer.how2play, outer.w, outer.h, outer.start, outer.endp, outer.fs, outer.x1, outer.y1);
	    			}}
	     }
	       	 break;	  
	       
	       case 5://Best Time
		   {
		   g.drawImage(outer.imgg[2],0,0,g.TOP|g.LEFT);
		   g.setColor(0xFFCC00);
		   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		   g.drawString("Best Time", getWidth()/2, 50, g.TOP|g.HCENTER);
		   // Reads the store twice per paint. The value is shown as tenths of a second, so 437
		   // reads "43.7 Sec.".
		   g.drawString(outer.HighScoreDisplayDB()/10+"."+outer.HighScoreDisplayDB()%10+" Sec.", getWidth()/2, 65, g.TOP|g.HCENTER);


		   }
	       break;
	       // The screen is filled black first, then the menu background is drawn.
	       case 6://About
		   {
		   g.setColor(0,0,0);
		   g.fillRect(0,0,outer.w,outer.h);
		   g.drawImage(outer.imgg[2],0,0,g.TOP|g.LEFT);
		   g.setColor(0xFFCC00);
		   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		   outer.drtrng(g,2);
		   if(!outer.scrl && outer.pgw){
		   Menu.drawscrltext(g, outer.about, outer.w, outer.h, outer.start, outer.endp, outer.fs, outer.x1, outer.y1);
	       	}
	       	else if(!outer.scrl && !outer.pgw){outer.drawchrtext(g,outer.about,3,2);}
	       	else
	    		{if(outer.scrl)
	    			{
	    			Menu.drawscrltext(g, outer.about, outer.w, outer.h, outer.start, outer.endp, outer.fs, outer.x1, outer.y1);
	    			}}
	       }
	       break;
	       case 7://EXIT
	       {
	    	   // Exits from inside paint, once scroll1 has set state 7.
	    	   outer.destroyApp(false);
	    	   outer.notifyDestroyed();
	       	}
	       break;
	       case 8://selectcharacters

	       g.drawImage(outer.imgg[7],outer.w/2,3,Graphics.TOP|Graphics.HCENTER);//setsurface
	       g.setColor(255 ,0,0);
	       g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
	       
	       g.setClip(0,0,outer.w,outer.h);
	       outer.selsidedr(g,dg);
	       
	       break;
	       case 9://Exmenu
		   	{
		   	g.drawImage(outer.imgg[2],0,0,g.TOP|g.LEFT);
		   	g.setClip(0,0,outer.w,outer.h);
		   	Menu.drawMenu(g,outer.Exmenu,outer.x,outer.y,outer.no,outer.imgg[3]);
		   	}
		   break;
	    
	       // gamePaint is reset so GameCanvas.scroll does not pause before the game canvas has
	       // painted twice. gameend 1 means a new game, so initpara runs before the switch.
	       case 10: //Game
	    	   outer.gamePaint = 0;
	    	   if(outer.gameend==1)
	    	   { outer.initpara();
	    	   outer.gameend=0;
	    	   }
	      	 // The timer already runs GameCanvas.scroll because state is 10; this paint only
	      	 // changes the visible screen.
	      	 outer.display.setCurrent(outer.obj);
	      	
	       break;	
	       	}
	      
	       
	       }
		/**
		 * Per-tick menu logic for every state except 10. The else-if chain allows one transition
		 * per tick, and each transition clears fire so one key press acts once. Text screens also
		 * reset paging (y1, inc, cntri, cntrj) when they are entered or left.
		 */
		public void scroll1()
		{
	    	// ready is 5 only from the end of the splash until the first fire, so this branch
	    	// fires first and moves to the main menu from any state.
	    	if (outer.fire==1 && outer.ready==5 )
	    	{outer.state=2;outer.ready=0;outer.fire=0;}
	    	else if(outer.state==9 && outer.fire==1 && outer.game == 1)
	    	{
	    			    	
	    		// Continue resumes with gameend 0. New Game goes to side selection with gameend 1,
	    		// so state 10 then calls initpara. The third entry returns to the main menu.
	    		switch(outer.no)
		    	{
		    	case 1: outer.state=10; outer.fire=0;outer.no=1;outer.game=1;outer.gameend=0;break;
		    	case 2: outer.state=8; outer.fire=0;outer.gameend=1;break;
		    	case 3:outer.state=2;outer.fire=0;outer.no=1;outer.game=1;outer.gameend=0;break;
		    	}  
	    		
	    	}
	    
	    	else if(outer.fire==1 && outer.state==2 && outer.no==1)//Start2play
	    	{
	    		// Without a game in progress, or after one ended, Start goes through side
	    		// selection; otherwise it resumes the game.
	    		outer.y1=outer.init;outer.inc=1; outer.cntri=1; outer.cntrj = 1;
	    	if(outer.gameend==1 || outer.game != 1)
	    	{
	    		outer.state=8; outer.fire=0;outer.no=1;}
	    	else{outer.state=10; outer.fire=0;}
	    	}
	    		 
	    	
	    	else if(outer.fire==1 && outer.state==2 && outer.no==2)//Game2play
	    	{outer.state=3; outer.fire=0;outer.y1=outer.init; outer.inc=1;outer.cntri=1;outer.cntrj=1;}
	    	else if(outer.fire==1 && outer.state==3 && outer.no==2)//	
	    	{outer.state=2; outer.fire=0;outer.y1=outer.init;outer.inc=1; outer.cntri=1;outer.cntrj=1;}
	    	
	    	else if(outer.fire==1 && outer.state==2 && outer.no==3)//How2play
	    	{outer.state=4; outer.fire=0;outer.y1=outer.init;outer.inc=1; outer.cntri=1;outer.cntrj=1;}
	    	else if(outer.fire==1 && outer.state==4 && outer.no==3)//
	    	{outer.state=2; outer.fire=0;outer.y1=outer.init;outer.inc=1; outer.cntri=1;outer.cntrj=1;}
	    	
	    	else if(outer.fire==1 && outer.state==2 && outer.no==4 && outer.sound==0)//sound on-off
	    	{outer.sound=1;outer.fire=0;}
	    	
	    	else if(outer.fire==1 && outer.state==2 && outer.no==4 && outer.sound==1)//Sound Settings
	    	{outer.sound=0;outer.fire=0;}
	    	
	    	else if(outer.fire==1 && outer.state==2 && outer.no==5)//Best Time
	    	{outer.state=5;outer.fire=0;outer.y1=outer.init;outer.inc=1; outer.cntri=1;outer.cntrj=1;}
	    	else if(outer.fire==1 && outer.state==5 && outer.no==5)//
	    	{outer.state=2; outer.fire=0;outer.y1=outer.init;outer.inc=1; outer.cntri=1;outer.cntrj=1;}
	    	
	    	else if(outer.fire==1 && outer.state==2 && outer.no==6)//About
	    	{outer.state=6;outer.fire=0;outer.y1=outer.init;outer.inc=1; outer.cntri=1;outer.cntrj=1;}
	    	else if(outer.fire==1 && outer.state==6 && outer.no==6)//
	    	{outer.state=2; outer.fire=0;outer.y1=outer.init;outer.inc=1;outer.cntri=1;outer.cntrj=1;}
	    	else if(outer.fire==1 && outer.state==2 && outer.no==7)
	    	{outer.state=7;}//
	    	else if((outer.fire==1)&&(outer.state==8))
	       	   {
	    		 outer.state=10;outer.fire=0;
	       }
	    	// Labels are rebuilt on every tick from sound, game and gameend.
	    	if (outer.sound==0)
	    	{outer.menu[3]="Sound on";}
	    	else {outer.menu[3]="Sound off";}
	    	if (outer.game == 1)
	    	{
	    		outer.menu[0] = "Continue2play";
	    	}
	    	else if (outer.gameend == 1)
	    	{
	    		outer.menu[0] = "Play again";
	    	}
	    	else
	    	{
	    		outer.menu[0] = "Start2play";	
	    	}
	    	// In scroll mode, text screens move up one step per tick through movetext.
	    	if(outer.scrl)
	    	{
	    		if(outer.state>2 && outer.state<7  )
	    		{
	    			outer.movetext(1,-1);	
	    			}
	    	}
	    	
	      repaint();
	     }
	 /**
	  * Menu keys only change no, selno, sely, dir, fire and kpr. scroll1 acts on them on the next
	  * tick.
	  */
	 public void keyPressed(int keyCode)
     {    
       switch (getGameAction(keyCode))
		 {
//ACTION for Menu	
		  case Canvas.UP:
		  if(
				  (outer.state==2 ||outer.state==8 ||outer.state==9))
	         {
			         if(outer.selno>1)
			         {
			        	 outer.selno=outer.selno-1;
			        	 outer.sely=outer.sely-15;
			         }
			         if(outer.selno<=1)
			         {
			        	 outer.selno = 1;
			         }
	          // Moving up past the first entry wraps to the last one: 7 in the main menu, 3 in the
	          // side and in-game menus.
	          outer.no--;
	          if( outer.state==2 &&outer.no<1){outer.fire=0;outer.sely=160; outer.selno=7; outer.no=7;}
	          else if(outer.state==8 &&outer.no<1){outer.fire=0;outer.sely=160; outer.selno=7; outer.no=3;}
	          else if(outer.state==9 &&outer.no<1){outer.fire=0;outer.sely=160; outer.selno=7;outer.no=3;}
	 	         
	         
	         }
						     	    // Page up for text screens. In pgw mode the text moves down
						     	    // one page of lnshft*fs pixels, 98 with the defaults. In
						     	    // typewriter mode it restarts from page 1, but only once the
						     	    // page has finished typing.
						     	    if(outer.state>2 && outer.state<7 )
						     	   {
						     	    	if(outer.state!=6)
									     	   {
						     	    		if(!outer.scrl &&  outer.inc>1)
						     	    			{
						     	    			if(!outer.scrl && outer.pgw)
						     	    			{
						     	    				outer.movetext(2,(outer.lnshft*outer.fs));
							     	    		    outer.inc=outer.inc-1;
						     	    			}
						     	    			else if( !outer.dpt )
							     	    		   {
						     	    				outer.inc=1;outer.cntri=1; outer.cntrj=1;
							     	    		}
						     	    			
						     	    			
						     	    			}
						     	    			}
									     	   else
							     	   		{
									     		if(!outer.scrl && outer.inc>1)
										     	   {
									     			if(!outer.scrl && outer.pgw)
									     			{
									     				outer.movetext(2,(outer.lnshft*outer.fs));
										     	    	    outer.inc=outer.inc-1;
									     			}
									     			else if( !outer.dpt )
										     		   {
										     			   	outer.inc=1;outer.cntri=1; outer.cntrj=1;
										     	    	}
										     	    }
									     	}
									     
						     	   }  
						  
        break;  
				//ACTION FOR MOVEMENT 
			
				case Canvas.RIGHT:
					// Resetting lcnt shows the arrow on the next paint, because lcnt is 1 after
					// that paint's increment.
					if(outer.state==8)
					{outer.dir=6; outer.lcnt=0;
					}
					break;
				case Canvas.LEFT:
					if(outer.state==8)
					{outer.dir=4; outer.lcnt=0;
					}
					
					break;	
	
		//ACTION for Menu	
				case Canvas.DOWN:
					
				  if(
						  (outer.state==2 || outer.state==8 || outer.state==9))
			         {
				         if(outer.selno<=6)
				         {
				        	 outer.selno=outer.selno+1;
				        	 outer.sely=outer.sely+15; }
			          outer.no++;
			       // Moving down past the last entry wraps to entry 1 and puts the cursor back at
			       // y 70.
			       if(outer.state==2 && outer.no>7){outer.fire=0;outer.sely=70; outer.selno=1; outer.no=1;}
			       else if(outer.state==8 && outer.no>3){outer.fire=0;outer.sely=70; outer.selno=1; outer.no=1;}
			       else if(outer.state==9 && outer.no>3){outer.fire=0;outer.sely=70; outer.selno=1; outer.no=1;}
			       
		  											 		}
						if(outer.state>2 && outer.state<7  )
			     	   {
							if(outer.state!=6)
				     	   {
								// Page down is allowed while inc is below the page count. States 3
								// to 5 use pg[state-3] and About uses pg[2].
								if(!outer.scrl && (outer.inc)<(outer.pg[outer.state-3]))
	     	    			{
									if(!outer.scrl && outer.pgw)
									{
				     				outer.movetext(2,-(outer.lnshft*outer.fs));
							     	    			outer.inc=outer.inc+1;
								}
									else if( !outer.dpt)
	     	    		   {
	     	    			// The next page starts typing at row (inc-1)*lpp+1; on page 2 with lpp
	     	    			// 7 that is row 8.
	     	    			outer.inc=outer.inc+1;outer.cntri=(outer.inc-1)*outer.lpp; outer.cntrj=1;outer.y1 = 70; outer.cntri = outer.cntri +1;
	     	    		   }
				     }
				     }
								else
	     	   		{																	
					    	if(!outer.scrl&&(outer.inc<outer.pg[2]))
					     {
					    	if(!outer.scrl && outer.pgw)
					    	{	
					    	
					    		outer.movetext(2,-(outer.lnshft*outer.fs));
					    		outer.inc=outer.inc+1;
					    	}
					    	else if( !outer.dpt)
					    	{
					    	outer.inc=outer.inc+1;
			     	    		    outer.cntri=(outer.inc-1)*outer.lpp; outer.cntrj=1;outer.y1 = 70; outer.cntri = outer.cntri +1;
					    	}
				    	}
		     }
							
				 }
						 break;
		//ACTION FOR FIRE
				case Canvas.FIRE:
		            if(outer.fire==0)     
					{outer.fire=1;
					}
	            	break;
		//otherkeys
		  default:if(keyCode==-6){if(outer.fire==0){outer.fire=1;}}
		      			if(keyCode==Canvas.KEY_NUM0){if(outer.kpr){outer.kpr=false;}else{outer.kpr=true;}}
		             
				
		 }
    }
	}
  
 			  //GAMECANVAS CLASS
  
  			      public static class GameCanvas extends FullCanvas{
  	
  						/**
  						 * GameCanvas draws the match and handles play keys; scroll runs the
  						 * opponent, the timers and the round results.
  						 */
  						private final CombatThumb outer;
  	
		
  			//constructor to initialise
			      public GameCanvas(CombatThumb en)
			      {
			      outer=en;			        	
			        	 outer.highscorecheck=true;//gameover
			        	 outer.highscoretext=false;//gameover
			        	// Runs from the CombatThumb constructor, so w and h are set before
			        	// startApp.
			        	outer.w = getWidth(); outer.h = getHeight();
			      }
			      /**
			       * During play each paint calls chk and then animates both thumbs through mvimg.
			       * A hold draws the hold frames and returns early, which also skips the gamePaint
			       * count. The ho images always animate thumb 1 and the hp images thumb 0; sl
			       * decides only which thumb the keys drive.
			       */
			      public void paint(Graphics g) 
			      { 
			    	  // Marks a game as started, which makes the main menu offer Continue.
			    	  outer.game = 1; 
			    	  DirectGraphics dg= DirectUtils.getDirectGraphics(g); 
			    	  g.drawImage(outer.imgg[7],0,0,g.TOP|g.LEFT);
			    	  g.setColor(255,255,255);
			    	  if(outer.checkPause)
			    	  	{
			    		  g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			    		  g.setColor(255,255,255);
			    		  g.drawString("PAUSED", outer.w/2, outer.h/2 - 5, Graphics.TOP|Graphics.HCENTER);
			    	  }
    			   else
			    	{
			    	if(!outer.lch)
			    	{
    				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    				g.drawString("Round: "+outer.rnc,0,2,Graphics.TOP|Graphics.LEFT);
    				if(outer.sl==0)
    				{
    				g.drawString("You: "+outer.rndc[outer.sl],0,20,Graphics.TOP|Graphics.LEFT);
    				g.drawString("Opp: "+outer.rndc[outer.op],outer.w - 35,20,Graphics.TOP|Graphics.LEFT);
    					
    				}
    				else if(outer.sl==1)
    				{
    					g.drawString("You: "+outer.rndc[outer.sl],outer.w - 35,20,Graphics.TOP|Graphics.LEFT);
    					g.drawString("Opp: "+outer.rndc[outer.op],0,20,Graphics.TOP|Graphics.LEFT);
    					
    				}
    				g.drawString("    Level "+outer.level,outer.w/2,2,Graphics.TOP|Graphics.HCENTER);
    				g.drawImage(outer.imgg[8],outer.w - 40, 2, Graphics.TOP|Graphics.LEFT);
    				// gcnt counts up to 600, so the clock shows 60 at the start and reaches 0 when
    				// the round ends.
    				g.drawString(""+((600 - outer.gcnt)/10),outer.w-20,3,Graphics.TOP|Graphics.LEFT);//gm timer
    				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
    				g.drawImage(outer.imgho[0], outer.ho[0][0],outer.ho[1][0], Graphics.TOP|Graphics.LEFT);
    				if(outer.rch){g.drawImage(outer.imgho[2], outer.ho[0][2],outer.ho[1][2], Graphics.TOP|Graphics.LEFT); }
    				g.drawImage(outer.imghp[0], outer.hp[0][0],outer.hp[1][0], Graphics.TOP|Graphics.LEFT);
    				if(outer.rch){g.drawImage(outer.imghp[3], outer.hp[0][3],outer.hp[1][3], Graphics.TOP|Graphics.LEFT);}
    				
    				// Play is shown only when neither the round intro (rch) nor the level screen
    				// (lch) is up.
    				if(!outer.rch && !outer.lch)
    				{
    					// chk runs only while neither thumb holds the other.
    					if(!(outer.flag[outer.sl][4]==1)& !(outer.flag[outer.op][4]==1))//check
    						{outer.chk(outer.sl,outer.op);}
    					// The player's hold lasts only while fire is held. Without fire, the hold
    					// is dropped to -1 and play goes on. With prc 23 the countdown shows
    					// (50-23)/10 = 2.
    					if(outer.flag[outer.sl][4]==1){if(outer.flag[outer.sl][5]==1)
    					{g.drawImage(outer.imgho[outer.wseq[1][outer.sl]],outer.ho[0][outer.wseq[1][outer.sl]], outer.ho[1][outer.wseq[1][outer.sl]], Graphics.TOP|Graphics.LEFT);
    					g.drawImage(outer.imghp[outer.wseq[0][outer.sl]],outer.hp[0][outer.wseq[0][outer.sl]], outer.hp[1][outer.wseq[0][outer.sl]], Graphics.TOP|Graphics.LEFT);
    					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    					g.setColor(255,255,0);
    					g.drawString(" "+(50-outer.prc[outer.sl])/10, outer.w/2, 20, Graphics.TOP|Graphics.HCENTER);
    					return;}else{outer.flag[outer.sl][4]=-1;}}
    					else if(outer.flag[outer.op][4]==1){
    					// The opponent's hold needs no key and lasts until scroll resolves it
    					// after 50 ticks.
    					g.drawImage(outer.imgho[outer.wseq[1][outer.op]],outer.ho[0][outer.wseq[1][outer.op]], outer.ho[1][outer.wseq[1][outer.op]], Graphics.TOP|Graphics.LEFT);
    					g.drawImage(outer.imghp[outer.wseq[0][outer.op]],outer.hp[0][outer.wseq[0][outer.op]], outer.hp[1][outer.wseq[0][outer.op]], Graphics.TOP|Graphics.LEFT);
    					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    					g.setColor(255,255,0);
    					g.drawString(" "+(50-outer.prc[outer.op])/10, outer.w/2, 20, Graphics.TOP|Graphics.HCENTER);
    					return;}
							if(!(outer.flag[outer.sl][4]==1)& !(outer.flag[outer.op][4]==1)){
								g.drawImage(outer.imgho[0], outer.ho[0][0],outer.ho[1][0], Graphics.TOP|Graphics.LEFT);
									outer.mvimg(dg,g,outer.mvpara[1][0],outer.mvpara[1][1],outer.mvpara[1][2],outer.seq[1],1,outer.imgho,outer.ho);}
							if(!(outer.flag[outer.sl][4]==1)& !(outer.flag[outer.op][4]==1)){
							
    				g.drawImage(outer.imghp[0], outer.hp[0][0],outer.hp[1][0], Graphics.TOP|Graphics.LEFT);
					outer.mvimg(dg,g,outer.mvpara[0][0],outer.mvpara[0][1],outer.mvpara[0][2],outer.seq[0],1,outer.imghp,outer.hp);}
    			}
    				// The idle warning blinks, drawn on two of every three paints.
    				if(outer.idle)
    				{
    					
    					outer.lcnt = outer.lcnt+1;
    					g.setColor(255,255,0);
    	    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    	    			if((outer.lcnt%3)!=0){
    					g.drawString("Don’t hold Thumb back", outer.w/2, 30, Graphics.TOP|Graphics.HCENTER);}
    				}
    				
    				// The round intro waits for key 0, which clears rch.
    				if(outer.rch && !outer.rslt)
    				{
    					outer.lcnt = outer.lcnt+1;
    					
    	    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    	    			g.setColor(255,255,0);
    					g.drawString("LEVEL "+outer.level+"- ROUND "+outer.rnc, outer.w/2, 30, Graphics.TOP|Graphics.HCENTER);
    					if((outer.lcnt%3)!=0){
    					g.drawString("Press 0 to begin Wrestling", outer.w/2, outer.h-20, Graphics.TOP|Graphics.HCENTER);}
    				}
    				// rwin is 1 for a won round and -1 for a lost one. The round timer ends a
    				// round without touching rwin.
    				if(outer.rslt)
    				{
    					outer.lcnt = outer.lcnt+1;
    	    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
    	    			g.setColor(255,255,0);
    	    			if((outer.lcnt%3)!=0){
    	    				if(outer.rwin==1)
    	    					{g.drawString(" YOU WON ", outer.w/2, 40, Graphics.TOP|Graphics.HCENTER);}
    	    				else if(outer.rwin==-1){g.drawString(" YOU LOSER ", outer.w/2, 40, Graphics.TOP|Graphics.HCENTER);}
    	    				else{g.drawString(" DRAW ", outer.w/2, 40, Graphics.TOP|Graphics.HCENTER);}
    	    				}
    	    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    	    			
    				}
    			}
			    	// Level screen: lwin shows the level reached. The level was already
			    	// incremented, so level 2 means level 1 was won. Otherwise the game-over image
			    	// is shown.
			    	if(outer.lch)
			    	{
    				
			    		if(outer.lwin)
    	    			{g.setColor(255,255,0);
				    		g.drawImage(outer.imgg[7],0,0,g.TOP|g.LEFT);
			    			outer.lcnt = outer.lcnt+1;
			    			
			    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
			    			g.drawString("LEVEL "+outer.level, outer.w/2, 10, Graphics.TOP|Graphics.HCENTER);
			    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			    			
			    			if(outer.level==2)
			    			{
			    				g.drawString("You’ve won the ", outer.w/2, 80, Graphics.TOP|Graphics.HCENTER);
			    				g.drawString("Feather-Thumb ", outer.w/2, 98, Graphics.TOP|Graphics.HCENTER);
			    				g.drawString("Category!", outer.w/2, 114, Graphics.TOP|Graphics.HCENTER);
			    			}
			    				if(outer.level==3)
			    				{g.drawString("Winner of the ", outer.w/2, 80, Graphics.TOP|Graphics.HCENTER);
			    				g.drawString("Stone-Thumb ", outer.w/2, 96, Graphics.TOP|Graphics.HCENTER);
			    				g.drawString("Category!", outer.w/2, 114, Graphics.TOP|Graphics.HCENTER);
			    				}
			    			
			    			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			    			if((outer.lcnt%3)!=0){
			    			g.drawString("Press 0 to continue", outer.w/2, outer.h-20, Graphics.TOP|Graphics.HCENTER);}
    				}
    				else{
    					g.drawImage(outer.imgg[6], 0, 0,g.TOP|g.LEFT);}
    								
    				}//LCH
			      // Capped at 2, the value scroll checks for a hidden canvas.
			      outer.gamePaint++;
			      if(outer.gamePaint >= 2)
			      {
			    	  outer.gamePaint = 2;
			      }
			    	}
  	}
			      /**
			       * A direction key starts a move of the player's thumb only when none is playing
			       * and the game is not paused: UP to 0, DOWN to 1, RIGHT to 2, LEFT to 3.
			       * mvpara[sl][2] equals sl, so hndkpr updates the player's flag row.
			       */
			      public void keyPressed(int keyCode)
			      { 
			       
			    	  switch (getGameAction(keyCode))
			    	  	{
			    	  	case Canvas.UP:
			    	  		if(!outer.checkPause)
			    	  		{
				    	  		if(!outer.loop[outer.sl])
					    	  	{
						    	  		outer.loop[outer.sl]=true;
						    	  		outer.hndkpr(0,outer.mvpara[outer.sl][2]);
					    	  			outer.gkpr = false;
					    	  	}	        				
			    	  		}
			
			    	  
			    	  break;
			    	  case Canvas.DOWN:
			    		  if(!outer.checkPause)
				    	  {
				    	  		if(!outer.loop[outer.sl])
				    	  		{
				    	  			outer.loop[outer.sl]=true;
				    	  			outer.hndkpr(1,outer.mvpara[outer.sl][2]);
				    	  			outer.gkpr = false;
				    	  		}
				    	  }
			    	  	break;
			    	  case Canvas.LEFT:
			    	  if(!outer.checkPause)
			    	  {
						if(!outer.loop[outer.sl])
				    	  {outer.loop[outer.sl]=true;
				    	  outer.hndkpr(3,outer.mvpara[outer.sl][2]);
				    	  outer.gkpr = false;
				    	  }
			    	  }
			    	  	break;
				    	 
			    	  case Canvas.RIGHT:
			    	   if(!outer.checkPause)
				    	  {
				    	  if(!outer.loop[outer.sl])
				    	  {
				    	  	outer.loop[outer.sl]=true;
				    	  	outer.hndkpr(2,outer.mvpara[outer.sl][2]);
				    	  	outer.gkpr = false;
				    	  }
				    	  }
			    	  
			    	  	break;
			    	  case Canvas.FIRE:
			    		 if(!outer.checkPause)
				    	  {
				    	  	// Fire counts only while the opponent is not holding; paint reads it
				    	  	// to keep the player's hold.
				    	  	if(!(outer.flag[outer.op][4]==1))
				    	  	{
					    	  	outer.flag[outer.sl][5]=1;//flag for fire
				    	  	}
			    		  }
			    	  	break;
			    	  default:
			    	   switch (keyCode)
						{
			    		case -7://right soft key
			    				// -7 toggles pause. unsran returns 0 and scroll does nothing while
			    				// paused.
			    				outer.checkPause = !outer.checkPause;
			    				this.repaint();
			    				break;
			    			
			    		case -6://left soft key
			    		
	    		      		 {
	    		      			 // -6 returns to the Intro canvas at the in-game menu, or the main
	    		      			 // menu if no game has started. Because state is no longer 10, the
	    		      			 // timer switches to scroll1.
	    		      			 if(!outer.checkPause)
	    		      			 {
				    	  outer.gamePaint = 0;
				    	  if(outer.game == 1)
				    	  {
				    		 outer.state=9;
				    	  }
				    	  else
				    	  {
				    		  outer.state=2;
				    	  }
				    	   outer.no=1;
				    	  outer.display.setCurrent(outer.intro);

	    		      	}
	    		      			break;
	    		      		 }
			    		 case Canvas.KEY_NUM0:
			    			 	if(!outer.checkPause)
			    			 	{

			    			 	// Key 0 goes from the level screen to the round intro, and from
			    			 	// the round intro into play. It is ignored while a round result is
			    			 	// shown.
			    			 	if(!outer.rslt)
		    				{
			    				 if(outer.lch)
				    			 {
				    				 outer.lch = false;
				    				 outer.rch = true;
				    			 }
				    			 else
				    			 {
				    				 outer.rch = false;
				    			 }
		    				}
			    				 outer.lcnt = 0;
			    			 this.repaint();
			    			 }
			    			break;
			 	}
			    	  break;
			    	  	}
			    	 
						}
			      	   
			    	  /**
			    	   * Releasing fire sets the flag to -1, which ends the player's hold on the
			    	   * next paint.
			    	   */
			    	  public void keyReleased(int keyCode)
			    	  {
			    	   switch (getGameAction(keyCode))
			    	   	{
			    	   case Canvas.FIRE:
			    	    if(!outer.checkPause)
			    	   {outer.flag[outer.sl][5]=-1;//Fire flag in released state
			            }
			       break;
			    	   
			    	   	}

			    	  	}
			      	  /**
			      	   * The game tick. It pauses when the canvas is hidden, ends the game after
			      	   * level 3, waits out result screens, runs the round clock and the opponent's
			      	   * decisions, resolves holds, and checks for two round wins.
			      	   */
			      	  public void scroll()
			      	{
			      		int val[] = new int [4];
			      // Pause when the game canvas is hidden, but only once it has painted at least
			      // twice. Right after setCurrent the canvas may not be shown yet, and gamePaint
			      // is reset to 0 whenever the game screen is entered, so this check cannot pause
			      // it at once. While paused the round stands still.
			      if(outer.checkPause || (!outer.obj.isShown() && outer.gamePaint == 2))
			      {
			    	  outer.checkPause = true;
			      }
			      else
			      {
			      // bcnt keeps the gcnt of the last round the player won, so score is that round's
			      // tick count.
			      outer.score = outer.bcnt;
			      
			     if(outer.level>3)
			     {
			    	 outer.gwin=true;
			    	 outer.gameend = 1;
			    				    		 
			    	 outer.End();
			    	 return;
			     }
			    	    
			     
			    	// cnt is 0 after initrnd, so a result stays on screen for 20 ticks, 1.6 s at
			    	// 80 ms.
			    	if(outer.rslt)
			    	{
			    		outer.cnt++;
			    			if(outer.cnt>=20){outer.rslt=false;}
			    		repaint();
			    		return;
			    	}
			    	
			    	// While the level screen is up, each tick restarts the round for the current
			    	// level. lai gets smaller (10, 5, 3), so the opponent gains holds sooner at
			    	// higher levels.
			    	if(outer.lch)
			    	{
			    		switch(outer.level)
			    		{
		    		case 1:
		    				outer.lai = 10;outer.initrnd();
		    				outer.rndc[0]=0;outer.rndc[1]=0;outer.rnc=1;break;
		    				case 2:
		    					outer.lai = 5;outer.initrnd();
		    					outer.rndc[0]=0;outer.rndc[1]=0;outer.rnc=1;break;
		    				case 3:
		    					outer.lai = 3;outer.initrnd();
		    					outer.rndc[0]=0;outer.rndc[1]=0;outer.rnc=1;break;
		    				
	    			}
			    		}
			    	
			    	// The opponent decides only when its last move has finished and play is
			    	// running. The idle, retire and plcn counters therefore advance only on those
			    	// ticks, not on every tick.
			    	if(!outer.loop[outer.op] && !outer.lch && !outer.rch && !outer.rslt)
			    	{
			    		outer.loop[outer.op]=true;
			    		if (!(outer.flag[outer.sl][4]==1) && !(outer.flag[outer.op][4]==1))
			    		{
			    			outer.gcnt++;
			    				// 600 ticks with no hold end the round with no win counted for
			    				// either side.
			    				if(outer.gcnt>=600) //round timer
			    				{
			    					outer.rnc++;
			    					outer.rch=true;
			    					outer.initrnd();
			    					outer.gcnt=0;
			    					repaint();
			    				return;
			    				}
			    			
			    
			    		outer.prc[outer.op]=0;outer.prc[outer.sl]=0;//practitice
			    	 // Player pattern 8 is position 0 alone. More than 10 of these ticks show the
			    	 // idle warning, and more than 30 end the game as a retirement. Patterns 1, 2
			    	 // and 4 raise rst, and rst reaching lai gives the opponent a hold.
			    	 outer.dc=outer.bin2dec(outer.sl);
			    	 
			    	 if(outer.dc==0x08)
			    	 	{
			    		 if(outer.idl>10){outer.idle= true;};
			    		 outer.idl++;}
			    	 else if(outer.dc==0x0C || outer.dc==0x06|| outer.dc==0x05|| outer.dc==0x03)
			    	 	{outer.act[outer.sl][0]=true;outer.rst=0;outer.idl=0;outer.idle=false;}
			    	 else if(outer.dc==0x01 || outer.dc==0x02|| outer.dc==0x04)
			    	 	{outer.act[outer.sl][1]=true;
			    	 	outer.rst=outer.rst+1;outer.idl=0;outer.idle=false;}	
			    	 else if(outer.dc==0x09 || outer.dc==0x0A)
			    	 	{outer.act[outer.sl][2]=true;outer.rst=0;outer.idl=0;outer.idle=false;}
			    	 	  
			    	  if(outer.idl>30){outer.idl=0;outer.cht=true;outer.gameend=1;
			    	  		outer.End();repaint();return;}
			    	 
			    	 // Every 50 decisions the opponent is made to pick a move from psbla.
			    	 outer.plcn[outer.op]++;
			    	 if(outer.plcn[outer.op]>=50){outer.plcn[outer.op]=0;outer.act[outer.op][0]=true;}
			    	 
			    	 	if(outer.idle){outer.act[outer.op][1]=true;}
			    	 
			    	 	if(outer.act[outer.sl][2] || outer.act[outer.sl][1] )
			    	 		{outer.act[outer.op][0]=true;}
			    	 	else if(outer.act[outer.sl][0] )
			    	 	{
			    	 		if((outer.plcn[outer.op]%outer.lai)>=0 )
			    	 		{outer.act[outer.op][0]=true;}
			    	 		else{outer.act[outer.op][2]=true;}
			    	 	}
			    	 if(outer.rst >= outer.lai)
			    	 	{outer.flag[outer.op][4]=1;outer.rst = 0;}
			    	 
			    	 // Priority: mirror the player's new position when idle, then a psbld move,
			    	 // then a psbla move. Each used flag is cleared.
			    	 if(outer.act[outer.op][1]){outer.hndkpr(outer.newps[outer.sl],outer.mvpara[outer.op][2]);outer.act[outer.op][1]=false;}
			    		 //move opposite of sl's movement randomly//
			    	 else if(outer.act[outer.op][2]){outer.hndkpr(outer.dcidmov(outer.op,outer.psbld),outer.mvpara[outer.op][2]);outer.act[outer.op][2]=false;}
			    		 //up or down
			    	 else if(outer.act[outer.op][0]){outer.hndkpr(outer.dcidmov(outer.op,outer.psbla),outer.mvpara[outer.op][2]);outer.act[outer.op][0]=false; }
			    	}
			    	}
			    	
			    	// A hold wins the round after 50 ticks, 4 s at 80 ms: for the player only
			    	// while fire stays held, for the opponent unconditionally. With no hold, both
			    	// counters reset.
			    	if(!outer.rslt)
			    	{
			    	if(outer.flag[outer.sl][5]==1 && outer.flag[outer.sl][4]==1){
			    			outer.prc[outer.sl]=outer.prc[outer.sl]+1;
			    				if(outer.prc[outer.sl]>=50)
			    				{
			    					outer.prc[outer.sl]=0;outer.rnc=outer.rnc+1;
			    					outer.rndc[outer.sl]=outer.rndc[outer.sl]+1;
			    					outer.rslt=true;
			    					outer.rwin=1;
			    					// The round's tick count becomes the candidate best time that
			    					// Gameover stores.
			    					outer.bcnt = outer.gcnt;
			    					outer.rch=true;outer.cht=false;
			    					outer.initrnd();
			    				
			    				}
			    				
					    	}
							else if(outer.flag[outer.op][4]==1)
							{					    	
								outer.prc[outer.op]=outer.prc[outer.op]+1;
								if(outer.prc[outer.op]>=50)
								{
									outer.prc[outer.op]=0;outer.rnc=outer.rnc+1;outer.rndc[outer.op]=outer.rndc[outer.op]+1;
									outer.rslt=true;outer.rch=true;outer.cht=false;
									outer.rwin=-1;//lose round
									outer.initrnd();
								}
							}
					    	else{outer.prc[outer.sl]=0;outer.prc[outer.op]=0;outer.rslt=false;}
			    	
			    	}
			    	
		    	//check winger
			    	if(outer.rndc[outer.sl]>=2)
			    	{
			    		
			    		// Two round wins raise the level and show the level screen. The next
			    		// tick's lch branch resets the round counters.
			    		outer.level++;
			    		outer.lwin=true;
		    			outer.lch=true;
		    			
		    			outer.cht=false;
		    			outer.rch=false;
		    			outer.rslt=false;
			    	}
			    else if(outer.rndc[outer.op]>=2)
			    	{outer.gwin=false;outer.lwin=false;outer.cht=false;outer.lch=false;outer.rch=false;outer.rslt=false;outer.gameend=1;
			    	// Two opponent round wins end the game. End replaces the screen, so state 15
			    	// moves the tick to scroll1.
			    	outer.End();
			    	repaint();
			    	return;	
			    	}
			    repaint();
			    
			    
			    }
			      		

			      }
		}
  
   //Gameover Class
 
  public static class Gameover extends FullCanvas{
      
		/**
		 * The game-over screen. It stores the best time and shows the retirement, win or loss
		 * picture.
		 */
		private final CombatThumb outer;
	
		 /**
		  * These settings make the menu read "Play again" and make the next state-10 entry start a
		  * new game.
		  */
		 public Gameover(CombatThumb en){
		 
		 outer = en;
		 outer.state = 15;			 
		 outer.gamePaint = 0;
		 outer.gameend = 1;
		 outer.game = 0;
		 }
		 public void paint(Graphics g) {
			 // The lower time replaces the stored one. For example, a stored 437 and a new 390
			 // store 390.
			 outer.score = outer.bcnt;
			 // Written at most once per game-over screen, because highscorecheck is cleared after
			 // the write and set again only by initpara. A smaller score replaces the stored one; 0, no
			 // round won, does not.
			 if(outer.highscorecheck)
			 {
			 if(outer.HighScoreDisplayDB()==0)
			 {
			   outer.HighScore(outer.score);
			   outer.highscorecheck=false;
			 }
			 else if(outer.score > 0 && outer.score < outer.HighScoreDisplayDB())
			 {   
			   outer.HighScore(outer.score);
			   outer.highscorecheck=false;
			 }
			 }

			 try
			 {
			 // With sound on, each paint stops both tunes and restarts the losing tune.
			 if(outer.sound == 0){
				 outer.intros.stop();
				 outer.over.stop();
				 outer.over.play(1);
				}
			 }
			 catch(Exception e){}
		  g.setColor(0,0,0);
		  g.fillRect(0,0,outer.w,outer.h);
		  g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
		  g.drawImage(outer.imgg[7],0,0,g.TOP|g.LEFT);
		  
		  // cht marks the idle retirement. The game-over image is clipped below y 53 to leave room
		  // for the text.
		  if(outer.cht)
		  	{
			  g.setClip(0,53,outer.w,outer.h - 53);
			  g.drawImage(outer.imgg[6],0,0,g.TOP|g.LEFT);
			  g.setClip(0,0,outer.w,outer.h);
			  g.setColor(255,255,0);
			  g.drawString("Thumb retires", outer.w/2, 5, Graphics.TOP|Graphics.HCENTER);
			  g.drawString("dishonorably.", outer.w/2, 21, Graphics.TOP|Graphics.HCENTER);
		  }
			else if(outer.gwin)
			{
				g.drawImage(outer.imgg[5],0,0,g.TOP|g.LEFT);
			}
			else{
				//GAME OVER
				g.drawImage(outer.imgg[6],0,0,g.TOP|g.LEFT);
			}
			g.setColor(255,255,0);
						}

		    /**
		     * FIRE or key code -6 returns to the main menu on the Intro canvas; other keys do
		     * nothing.
		     */
		    public void keyPressed(int keyCode)
		    {
		    switch(getGameAction(keyCode))
		    
		    {   
		    case Canvas.FIRE:
		   outer.state=2;
		   
		   outer.display.setCurrent(outer.intro);
	    break;
		    case Canvas.LEFT:
		    default:
		    switch (keyCode)
			{
	    		case -6:
	    		outer.state=2;
	    		outer.display.setCurrent(outer.intro);
	    		break;
			}
		    break;
		    }
		    }
		    
		    }

		
		  /**
		   * The 80 ms timer task that drives all per-tick logic.
		   */
		  static class FieldMover extends TimerTask
		  {
					private final CombatThumb outer;

		  	FieldMover(CombatThumb out) 
		  	{
		  		outer = out;
	    		
		  	}
		  	/**
		  	 * Runs on the Timer thread, not the UI thread, and sends state 10 to the game tick and
		  	 * every other state to the menu tick.
		  	 */
		  	public void run()
		   {
		  		if(outer.state == 10)
		  		{
	    	outer.obj.scroll();
		  		}
		  		else
		  		{	
				  outer.intro.scroll1();        //Method for calling Screen
		  		}
	  	
		}
		  }
    }
