package com.talnenia.dr;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talnenia.dr.main.ObscuredSharedPreferences;

import ads.Ads;
import billing.Billing;

import com.talnenia.dr.main.Dragster;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity that shows layout main and is the Renderer of its GLSurfaceView glView. The GL
 * thread runs the game: the first surface creation makes the start screen, every creation
 * resumes the current screen (its textures must be loaded again on a new surface), and each
 * frame runs the screen's update and present with the seconds since the last frame. Pausing the
 * activity pauses the screen, and disposes it when the activity is finishing.
 */
public abstract class GLGame extends Activity implements Game, GLSurfaceView.Renderer {
    private enum GLGameState {
        INITIALIZED, RUNNING, PAUSED, FINISHED
    }

    private GLSurfaceView glView;
    private GLGraphics glGraphics;
    protected Audio audio;
    private Input input;
    private FileIO fileIO;
    /**
     * The current screen; null until the first surface creation.
     */
    protected Screen screen;
    public AssetManager am;
    public Context context;
    private GLGameState glGameState = GLGameState.INITIALIZED;
    private final Object stateChanged = new Object();
    private long startTime = System.nanoTime();
    /**
     * What GameNetStuff reads and fills, which DragRace's screens use too: the two lanes'
     * dragsters and this player's lane; proTree picks the pro tree's reaction-time record (prt)
     * over the sportsman one (srt); the id that the server gave the team ("myId", -1 for none);
     * this lounge visit's net_id; the daily rank ("nr" for none), the rank it got better from and
     * whether to show that; "getting records" while the team is being registered; and the record
     * tables of the dragster's class, gameLeaders[table][row][rank, team, time] with the tables
     * alltime et, today et, alltime rt, today rt and the rows the top five, then this team (empty
     * texts until the server answers), and whether the team is in each table's top five.
     */
    public Dragster[] dr = new Dragster[2];
    public int myD = 0;
    public boolean proTree = false;
    public int myId = -1;
    public int net_id;
    public String myranking = "nr";
    public int previous_ranking = 0;
    public boolean showing_rank_improved = false, showGettingRecords = false;
    public String[][][] gameLeaders = new String[4][6][3];
    public boolean[] inTop5Table = new boolean[4];

    {
        for (String[][] table : gameLeaders)
            for (String[] row : table)
                Arrays.fill(row, "");
    }
    /**
     * The HandleAT code to run (529 to 569) and the arguments that its callers set first.
     */
    public int what_to_run = 0;
    public int moneyToBuy = 0;
    public int class_to_get = 0;
    public String toast_string;
    /**
     * Whether the banner ad is still wanted when HandleAT 529 runs.
     */
    public boolean wantToShow = false;
    /**
     * Set while HandleAT shows the team-handle input.
     */
    public boolean first_handle_showing = false, showAddHandleWait = false;
    /**
     * The team handle ("---" for none), saved as "myTeam".
     */
    public String myTeam;
    /**
     * A paid money pack: the screen adds addATMMoneyAmt on its next frame.
     */
    public boolean addATMMoney = false;
    public long addATMMoneyAmt = 0;
    /**
     * Purchases, saved as "ba", "pntb" and "cl[i]". Classes 0, 3, 6, 9 and 12 are always open.
     */
    public boolean boughtAds = false, paintbooth = false;
    public boolean[] classLocked = {false, true, true, false, true, true, false, true, true,
            false, true, true, false, true, true, true};
    private EditText handleInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talnenia.dr.main.R.layout.main);
        glView = (GLSurfaceView) findViewById(com.talnenia.dr.main.R.id.glView);
        glView.setRenderer(this);
        glGraphics = new GLGraphics(glView);
        am = getAssets();
        context = this;
        fileIO = new AndroidFileIO(am);
        audio = new AndroidAudio(this);
        input = new AndroidInput(glView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glGraphics.setGL(gl);
        synchronized (stateChanged) {
            if (glGameState == GLGameState.INITIALIZED)
                screen = getStartScreen();
            glGameState = GLGameState.RUNNING;
            screen.resume();
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (stateChanged) {
            if (glGameState != GLGameState.RUNNING)
                return;
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            screen.update(deltaTime);
            screen.present(deltaTime);
        }
    }

    @Override
    protected void onPause() {
        synchronized (stateChanged) {
            glGameState = isFinishing() ? GLGameState.FINISHED : GLGameState.PAUSED;
            if (screen != null) {
                screen.pause();
                if (glGameState == GLGameState.FINISHED)
                    screen.dispose();
            }
        }
        glView.onPause();
        super.onPause();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * Pauses and disposes the current screen, then resumes the new one and runs its first update
     * (with no time passed) before it becomes current.
     */
    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    /**
     * GLGame's task for the game server (TCP game.server.example:8099), by directive: 1 registers
     * the team handle myTeam and keeps the id that the server gives (myId, saved as "myId"), then
     * fetches the record tables; 2 posts dr[myD]'s record recordToWrite ("et", or "rt": prt on the
     * pro tree, else srt) and 3 its changed dragster, each answered with the record tables of the
     * dragster's class (gameLeaders, inTop5Table); 4, on entering the lounge, takes this visit's
     * net_id and the daily rank (myranking, and previous_ranking with showing_rank_improved when
     * it got better). A request is one line of fields joined by "<~>", answered by one line.
     * Posts run one at a time, so the tables of the last answer hold both records of a race.
     */
    public class GameNetStuff implements Runnable {
        public int directive;
        public String recordToWrite;

        @Override
        public void run() {
            synchronized (GameNetStuff.class) {
                try {
                    Dragster d = dr[myD];
                    switch (directive) {
                        case 1:
                            showGettingRecords = true;
                            myId = Integer.parseInt(ask("TEAM<~>" + myId + "<~>" + myTeam + "<~>")[1]);
                            ObscuredSharedPreferences.putInt(GLGame.this, "myId", myId);
                            setLeaders(ask("DRAGSTER<~>" + myId + "<~>" + myTeam + "<~>" + d.dC + "<~>" + d.dI + "<~>"));
                            break;
                        case 2:
                            float time = recordToWrite.equals("et") ? d.et : proTree ? d.prt : d.srt;
                            setLeaders(ask("RECORD<~>" + myId + "<~>" + myTeam + "<~>" + d.dC + "<~>" + d.dI + "<~>"
                                    + recordToWrite + "<~>" + time + "<~>"));
                            break;
                        case 3:
                            setLeaders(ask("DRAGSTER<~>" + myId + "<~>" + myTeam + "<~>" + d.dC + "<~>" + d.dI + "<~>"));
                            break;
                        case 4:
                            String[] a = ask("NET<~>" + myId + "<~>" + myTeam + "<~>" + d.dC + "<~>" + d.dI + "<~>");
                            net_id = Integer.parseInt(a[1]);
                            try {
                                if (Integer.parseInt(a[2]) < Integer.parseInt(myranking)) {
                                    previous_ranking = Integer.parseInt(myranking);
                                    showing_rank_improved = true;
                                }
                            } catch (NumberFormatException noRank) {
                                // "nr" on either side: nothing to compare
                            }
                            myranking = a[2];
                            break;
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    showGettingRecords = false;
                }
            }
        }

        private String[] ask(String request) throws IOException {
            try (Socket sk = new Socket("game.server.example", 8099)) {
                sk.setSoTimeout(5000);
                DataOutputStream out = new DataOutputStream(sk.getOutputStream());
                out.writeBytes(request + '\n');
                String answer = new BufferedReader(new InputStreamReader(sk.getInputStream())).readLine();
                out.writeBytes("done\n");
                return answer.split("<~>");
            }
        }

        /** "LEADERS", 4 tables of 6 rows of rank, team and time, then 4 top-five flags. */
        private void setLeaders(String[] a) {
            for (int t = 0; t < 4; t++) {
                for (int r = 0; r < 6; r++)
                    for (int k = 0; k < 3; k++)
                        gameLeaders[t][r][k] = a[1 + t * 18 + r * 3 + k];
                inTop5Table[t] = Boolean.parseBoolean(a[73 + t]);
            }
        }
    }

    /**
     * GLGame's task for what DragRace asks of Android, by what_to_run: 529 and 530 show and hide
     * the banner ad, 534 and 545 show an interstitial and 569 a reward video (the ad stand-in
     * shows nothing), 532 and 533 open the twitter and facebook pages, 548 shows the team-handle
     * input and 547 and 567 hide it, 562 buys moneyToBuy in money, 563 no ads, 564 class
     * class_to_get and 568 the paint booth (through the billing stand-in), 566 shows
     * toast_string. execute() takes the code and its arguments at the call and runs it on the UI
     * thread.
     */
    public class HandleAT implements Runnable {
        private int code, amount, cls;
        private String text;

        public void execute() {
            code = what_to_run;
            amount = moneyToBuy;
            cls = class_to_get;
            text = toast_string;
            runOnUiThread(this);
        }

        @Override
        public void run() {
            switch (code) {
                case 529:
                    if (wantToShow)
                        Ads.showBanner();
                    break;
                case 530:
                    Ads.hideBanner();
                    break;
                case 534:
                case 545:
                    Ads.showInterstitial();
                    break;
                case 569:
                    Ads.showRewardVideo();
                    break;
                case 532:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/")));
                    break;
                case 533:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
                    break;
                case 548:
                    showHandle();
                    break;
                case 547:
                case 567:
                    hideHandle();
                    break;
                case 562:
                    if (Billing.purchase("money" + amount)) {
                        addATMMoneyAmt = amount;
                        addATMMoney = true;
                    }
                    break;
                case 563:
                    if (Billing.purchase("noads")) {
                        ObscuredSharedPreferences.putInt(GLGame.this, "ba", 7312003);
                        boughtAds = true;
                    }
                    break;
                case 564:
                    if (Billing.purchase("class" + cls)) {
                        ObscuredSharedPreferences.putInt(GLGame.this, "cl[" + cls + "]", 1100 + cls);
                        classLocked[cls] = false;
                    }
                    break;
                case 568:
                    if (Billing.purchase("paintbooth")) {
                        ObscuredSharedPreferences.putInt(GLGame.this, "pntb", 110122);
                        paintbooth = true;
                    }
                    break;
                case 566:
                    Toast.makeText(GLGame.this, text, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        /**
         * Adds a one-line input to the top of mainlayout; its done action saves a non-empty text
         * as the team handle and hides the input.
         */
        private void showHandle() {
            first_handle_showing = true;
            showAddHandleWait = true;
            if (handleInput == null) {
                handleInput = new EditText(GLGame.this);
                handleInput.setSingleLine();
                handleInput.setEms(10);
                handleInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                handleInput.setOnEditorActionListener((v, actionId, event) -> {
                    String team = v.getText().toString().trim();
                    if (team.length() > 0) {
                        myTeam = team;
                        ObscuredSharedPreferences.putString(GLGame.this, "myTeam", team);
                        GameNetStuff stuff = new GameNetStuff();
                        stuff.directive = 1;
                        new Thread(stuff).start();
                    }
                    hideHandle();
                    return true;
                });
            }
            if (handleInput.getParent() == null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ((RelativeLayout) findViewById(com.talnenia.dr.main.R.id.mainlayout)).addView(handleInput, params);
            }
            handleInput.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(handleInput, 0);
        }

        private void hideHandle() {
            first_handle_showing = false;
            showAddHandleWait = false;
            if (handleInput != null && handleInput.getParent() != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(handleInput.getWindowToken(), 0);
                ((RelativeLayout) handleInput.getParent()).removeView(handleInput);
            }
        }
    }
}
