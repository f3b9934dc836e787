/*
 * Holds the game's shared sprites and sounds as static fields that the rest of the game reads
 * directly. load decodes one texture atlas into tp, cuts every sprite out of it as a TextureRegion
 * given by x, y, width and height in atlas pixels, then creates the single sound effects and the
 * crowd, announcer and background clip arrays from their name tables. reload rebuilds that same
 * atlas object, and loadSound fills one row of snd with a seven-clip set and its delays. load must
 * run before any field is read or reload is called, since until then the fields are null.
 */
package com.talnenia.dr.main;

import android.content.res.AssetManager;
import android.media.SoundPool;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.MLib;
import com.talnenia.dr.Music;
import com.talnenia.dr.Sound;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;

public class Assets {
	/**
	 * The one atlas that every region below is cut from; load replaces it and reload rebuilds it.
	 */
	static Texture tp;
	static TextureRegion dragster[]=new TextureRegion[2];
	static TextureRegion dragstershadow[]=new TextureRegion[2];

	static TextureRegion bigwheel[]=new TextureRegion[2];
	static TextureRegion smallwheel[]=new TextureRegion[2];
	static TextureRegion white, blacktext, board,thrashing,startline;
	/**
	 * load fills only row 0, with 26 tiles taken from two strips of 13.
	 */
	static TextureRegion text[][]=new TextureRegion[2][26];
	static TextureRegion nitrous,tires,williebartire,installed,ttgauge,bg,smoke,sell,resultbbl,bgm,percent,bk,fwd,skid,wait,accel,accelpic,gauge,comma,clutch,clutchpic,needles,needleb,bgind,treeimg,chute,treeshadow,cu,au,hyphen,of,colon,at,bgslice,boostgg;
	
	static TextureRegion lar,rar,treepopup,buster,plussign,explosionfire,explosionsmoke,toolcabinet,bear;
	static TextureRegion[] num=new TextureRegion[10];
	static TextureRegion raceoverbox,logo,line,atmbk,quit,measurearrow,season,dot,bgindLarge,lang_icon,apostrophe,wifion,wifioff,blank,leadbubble;
	static TextureRegion atm,result,newbest,googleplay,fg,garage,menu,races,spark,standings,starempty,starfill,stopads,store,tree,tutorialind;
	static TextureRegion raceclassindicator[]=new TextureRegion[3];
	static TextureRegion mg,upgradepill,div,equip,equipped,locked,protree,exclamation,questionmark,photo_flash;
	static TextureRegion damage,dollar;
	static TextureRegion treelight[]=new TextureRegion[5];
	static TextureRegion garagepartcondition[]=new TextureRegion[3];
	static TextureRegion exflame,explosion;
	static TextureRegion buy[]=new TextureRegion[3],race[]=new TextureRegion[3],character[]=new TextureRegion[3],williebar[]=new TextureRegion[2];
	static TextureRegion[] puddle=new TextureRegion[2];
	
	/**
	 * Paired by index: stars[a] is cut at (starX[a], starY[a]), so stars[1] sits at (167, 450),
	 * 17x16.
	 */
	static int starX[]={186,167,167},starY[]={433,450,433};
	static TextureRegion stars[]=new TextureRegion[3],leagues[]=new TextureRegion[2];
	static TextureRegion ttneedle[]=new TextureRegion[4],ttgaugebg;
	static TextureRegion sponsor[]=new TextureRegion[5];
	/**
	 * Entry a gives the top-left corner of num[a], cut as a 63x63 tile; for example num[3] comes
	 * from (960, 576) and num[8] from (960, 512).
	 */
	public static final float numberX[]={832,896,960,960,960,832,896,960,960,960},numberY[]={896,896,896,576,768,960,960,960,512,704};
	/**
	 * load reads only element 0 of the needle tables: needles from (0, 53) at 22x84 and needleb
	 * from (25, 53) at 22x124.
	 */
	public static final float gaugePX[]={109},gaugePY[]={489},gaugeW[]={672,672,672},gaugeH[]={117,117,117},needsPX[]={0,0,0},needsPY[]={53,53,53},needsW[]={22,22,22},needsH[]={84,84,84},needbPX[]={25,25,25},needbPY[]={53,53,53},needbW[]={22,22,22},needbH[]={124,124,124};
	
	public static String[] crowd_string={"cheers.ogg","crowd0.ogg","crowd1.ogg","crowd2.ogg","crowd3.ogg","crowd4.ogg"};
	/**
	 * Sized from crowd_string so the loading loop in load stays in step with the names.
	 */
	public static Sound[] crowd=new Sound[crowd_string.length];
		
	public static String[] announcer_string={"crowd_0.ogg","crowd_1.ogg","crowd_2.ogg","crowd_3.ogg","crowd_4.ogg","crowd_5.ogg","crowd_6.ogg","crowd_7.ogg","crowd_8.ogg"};
	public static Sound[] announcer=new Sound[announcer_string.length];
	/**
	 * One value per announcer clip, in the same order as announcer_string.
	 */
	public static Float[] announcer_delay={0.75f,0.75f,0.75f,0.75f,0.75f,0.75f,0.75f,0.75f,0.75f};
	
	/**
	 * The second and third names are the same file, yet each index still gets its own Sound from
	 * load.
	 */
	public static String[] bg_audio_string={"mechanic.ogg","idle_crowd.ogg","idle_crowd.ogg"};
	public static Sound[] bg_audio=new Sound[bg_audio_string.length];
	/**
	 * One value per entry of bg_audio_string, in the same order.
	 */
	public static float[] bg_sound_time={(float) 13.6,10,10};
	
	static Sound paintbooth,tutorialchime,bendingmetal,clutch_mult_a,wrench,wrench_1,nitro_fill,firework_whistle,firework_boom;
	static Sound blip,count,decount,explode,partbuy,click;
	
	static Sound opD_afo,opD_afodoppler,opD_anfobg,opD_alcohol,opD_anfo,opD_afostart,opD_afostop;
	/**
	 * opD_audio_ready is cleared and later set only through loadSound when its test flag is true.
	 */
	public static int loaded_mI=-1,loaded_mC=-1;public static boolean opD_audio_ready=false;
	public static Music bracket_theme;

	AssetManager am;
	
	/**
	 * The atlas is built first because every region needs tp; sounds come after and do not depend
	 * on it.
	 */
	public static void load(AssetManager am,GLGame g){
		// the texture may not exist yet on the first load
		try{tp.dispose();}catch (Exception e) {}
		
		// The previous atlas, if any, was disposed just above, so nothing should still draw from
		// an old region before they are all recreated below.
		tp = new Texture(g, "dr_small_new.png",am);
		white=new TextureRegion(tp,	291,	258,	32,		32);
		blacktext=new TextureRegion(tp,	64,		832,	63,		63);
		
		// Three small 17x16 star tiles, placed by the starX/starY tables.
		for(int a=0;a<3;a++){
			stars[a]=new TextureRegion(tp,	starX[a],			starY[a],		17,		16);
		}
		
	lar=new TextureRegion(tp,767,254,63,63);
	rar=new TextureRegion(tp,895,318,63,63);
	raceclassindicator[0]=new TextureRegion(tp,210,242,64,64);
	raceclassindicator[1]=new TextureRegion(tp,277,242,64,64);
	
	sponsor[0]=new TextureRegion(tp,884,439,64,38);
	sponsor[1]=new TextureRegion(tp,878,388,76,47);
	sponsor[2]=new TextureRegion(tp,663,412,67,41);
	sponsor[3]=new TextureRegion(tp,666,371,35,32);
	sponsor[4]=new TextureRegion(tp,801,391,68,31);
	
	boostgg=new TextureRegion(tp,336,704,47,16);
	nitrous=new TextureRegion(tp,547,29,122,142);
	tires=new TextureRegion(tp,122,732,123,126);
	williebartire=new TextureRegion(tp,282,41,77,77);
	installed=new TextureRegion(tp,610,1,127,20);
	ttgauge=new TextureRegion(tp,214,705,120,10);
	// The four needle slivers are 2 pixels wide and 3 pixels apart; index 3 is the leftmost at
	// x=214, followed by 0, 1 and 2 at 217, 220 and 223.
	ttneedle[0]=new TextureRegion(tp,217,716,2,10);
	ttneedle[3]=new TextureRegion(tp,214,716,2,10);
	ttneedle[1]=new TextureRegion(tp,220,716,2,10);
	ttneedle[2]=new TextureRegion(tp,223,716,2,10);
	bgm=new TextureRegion(tp,612,706,344,41);
	bgslice=new TextureRegion(tp,452,171,207,16);
	chute=new TextureRegion(tp,212,78,66,119);
	williebar[0]=new TextureRegion(tp,81,141,120,45);
	williebar[1]=new TextureRegion(tp,98,201,186,36);
	wifion=new TextureRegion(tp,78,455,24,24);
	wifioff=new TextureRegion(tp,78,430,24,24);
	starempty=new TextureRegion(tp,106,449,17,16);
	starfill=new TextureRegion(tp,107,432,17,16);
	leagues[0]=new TextureRegion(tp,612,215,94,87);
	leagues[1]=new TextureRegion(tp,504,211,102,89);

	spark=new TextureRegion(tp,199,42,31,28);
	sell=new TextureRegion(tp,119,708,51,22);
	googleplay=new TextureRegion(tp,479,65,64,64);
	measurearrow=new TextureRegion(tp,347,448,85,22);
	div=new TextureRegion(tp,661,593,5,33);
	store=new TextureRegion(tp,248,708,60,22);
	menu=new TextureRegion(tp,310,708,57,22);
	garage=new TextureRegion(tp,171,708,73,22);
	races=new TextureRegion(tp,238,737,50,22);
	stopads=new TextureRegion(tp,171,768,69,22);
	quit=new TextureRegion(tp,445,708,50,22);
	standings=new TextureRegion(tp,290,737,103,22);
	atm=new TextureRegion(tp,750,68,37,55);
	season=new TextureRegion(tp,370,708,70,22);
	atmbk=new TextureRegion(tp,584,570,75,65);
	resultbbl=new TextureRegion(tp,548,468,224,98);
	upgradepill=new TextureRegion(tp,1,275,60,21);
	logo=new TextureRegion(tp,85,329,136,87);
	explosionfire=new TextureRegion(tp,293,0,34,36);
	explosionsmoke=new TextureRegion(tp,258,0,34,36);
	skid=new TextureRegion(tp,859,254,37,12);
	puddle[0]=new TextureRegion(tp,842,133,85,60);
	puddle[1]=new TextureRegion(tp,862,196,96,56);
	
	thrashing=new TextureRegion(tp,400,641,283,98);
	raceoverbox=new TextureRegion(tp,110,498,280,204);
	// Zero-sized rectangles at the origin.
	character[0]=new TextureRegion(tp,0,0,0,0);
	character[1]=new TextureRegion(tp,0,0,0,0);
	character[2]=new TextureRegion(tp,0,0,0,0);
	wait=new TextureRegion(tp,3,793,58,29);
	race[0]=new TextureRegion(tp,3,703,58,29);
	race[1]=new TextureRegion(tp,3,733,58,29);
	race[2]=new TextureRegion(tp,3,763,58,29);
	buy[0]=new TextureRegion(tp,64,704,51,29);
	buy[1]=new TextureRegion(tp,64,734,51,29);
	buy[2]=new TextureRegion(tp,64,764,51,29);
	locked=new TextureRegion(tp,117,706,51,26);
	equipped=new TextureRegion(tp,117,735,51,26);
	equip=new TextureRegion(tp,117,766,51,26);
	buster=new TextureRegion(tp,702,72,46,46);
	tutorialind=new TextureRegion(tp,826,469,44,50);
	treepopup=new TextureRegion(tp,858,55,70,204);
	tree=new TextureRegion(tp,418,471,54,165);
	protree=new TextureRegion(tp,363,64,54,165);

	treelight[0]=new TextureRegion(tp,476,472,44,29);
	treelight[1]=new TextureRegion(tp,474,505,46,29);
	treelight[2]=new TextureRegion(tp,474,535,46,28);
	treelight[3]=new TextureRegion(tp,475,564,43,27);
	treelight[4]=new TextureRegion(tp,475,594,44,22);
	bgindLarge=new TextureRegion(tp,672,589,288,41);
	bgind=new TextureRegion(tp,110,473,288,23);
	garagepartcondition[0]=new TextureRegion(tp,929,55,22,22);
	garagepartcondition[1]=new TextureRegion(tp,929,78,22,22);
	garagepartcondition[2]=new TextureRegion(tp,929,101,22,22);
	damage=new TextureRegion(tp,729,159,104,24);
	bear=new TextureRegion(tp,343,236,103,198);
	toolcabinet=new TextureRegion(tp,3,686,130,144);
	colon=new TextureRegion(tp,960,256,63,63);
	comma=new TextureRegion(tp,0,832,63,63);
	cu=new TextureRegion(tp,0,0,64,483);
	au=new TextureRegion(tp,65,0,64,483);
	treeimg=new TextureRegion(tp,211,770,27,81);
	treeshadow=new TextureRegion(tp,656,308,90,54);
	exflame=new TextureRegion(tp,211,853,25,27);
	explosion=new TextureRegion(tp,619,0,35,35);
	gauge=new TextureRegion(tp,286,771,672,123);
	needles=new TextureRegion(tp,needsPX[0],needsPY[0],needsW[0],needsH[0]);
	needleb=new TextureRegion(tp,needbPX[0],needbPY[0],needbW[0],needbH[0]);
	smoke=new TextureRegion(tp,461,135,88,74);

	// a picks the strip and b the tile in it, so index b+13a lies at x=64b, y=896+64a; index 15
	// gives a=1, b=2, so (128, 960). Tiles are 63 wide on a 64 pitch, leaving a one-pixel gap
	// between neighbours.
	for(int a=0;a<2;a++){
		for(int b=0;b<13;b++){
			text[0][b+(a*13)]=new TextureRegion(tp,	0+(b*64),		896+(a*64),	63,	63);
		}
	}
	
	// Each digit tile is 63x63, placed by the numberX/numberY tables.
	for(int a=0;a<10;a++){num[a]=new TextureRegion(tp,numberX[a],numberY[a],63,63);}

	lang_icon=new TextureRegion(tp,	1,		360,	53,		53);
	dollar=new TextureRegion(tp,	960,	832,	63,		63);
	plussign=new TextureRegion(tp,	960,	320,	63,		63);
	blank=new TextureRegion(tp,		1984,	1984,	64,		64);
	leadbubble=new TextureRegion(tp,		1,	233,	98,		41);
	
	accel=new TextureRegion(tp,553,321,92,120);
	clutch=new TextureRegion(tp,457,321,92,120);
	
	// These later assignments are the ones that stay: cu and au end up as 32x241 strips, replacing
	// the 64x483 regions set above.
	cu=new TextureRegion(tp,0,0,32,241);
	au=new TextureRegion(tp,32,0,32,241);
	
	hyphen=new TextureRegion(tp, 230, 311, 63, 63);
	at=new TextureRegion(tp, 960, 448, 63, 63);
	dot=new TextureRegion(tp, 960, 640, 63, 63);
	percent=new TextureRegion(tp, 960, 384, 63, 63);
	questionmark=new TextureRegion(tp, 896, 511, 63, 63);
	apostrophe=new TextureRegion(tp, 130, 1, 64, 64);
	of=new TextureRegion(tp, 222, 376, 64, 64);
	exclamation=new TextureRegion(tp, 831, 318, 63, 63);
	newbest=new TextureRegion(tp,766,190,82,125);
	
	bk=new TextureRegion(tp,112,240,46,90);
	fwd=new TextureRegion(tp,159,240,46,90);
	photo_flash=new TextureRegion(tp,713,192,78,60);
		// Each effect is created by asset file name through the game's audio object.
		blip=g.getAudio().newSound("blip.ogg");
		count=g.getAudio().newSound("countlife.ogg");
			decount=g.getAudio().newSound("removelife.ogg");	
		explode=g.getAudio().newSound("explode.ogg");
		partbuy=g.getAudio().newSound("partbuy.ogg");
		bendingmetal=g.getAudio().newSound("bendingmetal.ogg");
		click=g.getAudio().newSound("click.ogg");
		paintbooth=g.getAudio().newSound("paintbooth.ogg");
		wrench=g.getAudio().newSound("wrench.ogg");
		wrench_1=g.getAudio().newSound("wrench_1.ogg");
		nitro_fill=g.getAudio().newSound("nitro_fill.ogg");
		firework_whistle=g.getAudio().newSound("firework_whistle.ogg");
		firework_boom=g.getAudio().newSound("firework_boom.ogg");
		tutorialchime=g.getAudio().newSound("tutorialchime.ogg");

		clutch_mult_a=g.getAudio().newSound("clutch_mult.ogg");
		// These three loops run to each array's length, which was set from its name table, so
		// every name gets exactly one Sound.
		for(int a=0;a<announcer.length;a++)announcer[a]=g.getAudio().newSound(announcer_string[a]);
		for(int a=0;a<bg_audio.length;a++)bg_audio[a]=g.getAudio().newSound(bg_audio_string[a]);
		for(int a=0;a<crowd_string.length;a++)crowd[a]=g.getAudio().newSound(crowd_string[a]);
	}
	/**
	 * Rebuilds the existing Texture object rather than making a new one, so every region that
	 * holds tp stays valid. It needs load to have run first, or tp is null.
	 */
	public static void reload(){
		tp.reload();
	}
	/**
	 * ik picks the row of snd and snd_time, so it must be 0 or 1. a and b index the MLib delay
	 * tables. The seven names are packed in order ss0..ss6 and loaded together with newSounds.
	 * Slots 0, 1 and 6 take the nfoDelay value, slot 3 takes foDelay, and slots 2, 4 and 5 get
	 * zero. When test is true, a load listener is installed that marks the set ready.
	 */
	public static void loadSound(final GLGame g,final int ik,final int a,final int b,boolean test,String ss0,String ss1,String ss2,String ss3,String ss4,String ss5,String ss6)
	{
		final String[] ss={ss0,ss1,ss2,ss3,ss4,ss5,ss6};
		snd[ik]=g.getAudio().newSounds(ss);
		snd_time[ik][0]=MLib.nfoDelay[a][b];
		snd_time[ik][1]=MLib.nfoDelay[a][b];
		snd_time[ik][2]=0;
		snd_time[ik][3]=MLib.foDelay[a][b];
		snd_time[ik][4]=0;
		snd_time[ik][5]=0;
		snd_time[ik][6]=MLib.nfoDelay[a][b];

		if(test)
		{
			// Cleared before the listener is set, so a flag left from an earlier set cannot report
			// this one as ready.
			opD_audio_ready=false;
			// ready once the third sound of the set has finished loading
			g.getAudio().getSoundPool().setOnLoadCompleteListener(
				new SoundPool.OnLoadCompleteListener()
			{
				@Override
				public void onLoadComplete(SoundPool soundPool,int sampleId,int status)
				{
					// The pool calls this for every sample it finishes loading, including other
					// sounds, so only the ID of slot 2 of this row sets the flag.
					if(snd[ik][2].getID()==sampleId)
					{
						opD_audio_ready=true;
					}
				}
			});
		}
	}
	/**
	 * Two rows of seven clips; snd_time holds the matching delay for each clip at the same
	 * indices.
	 */
	static Sound[][] snd=new Sound[2][7];
	static float[][] snd_time=new float[2][7];
}
