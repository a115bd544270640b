/*
 * Shows a tabbed registration screen with five child activities: personal, living, escorts,
 * educational and scholarship. Each tab's activity is launched with the studentId and status
 * extras that started this screen. The "success" extra chooses which tab opens first. A static
 * reference to the instance and to its TabHost lets other classes reach the live screen. The
 * tabexit view asks for confirmation before going to Login, while the back key goes to Login
 * straight away.
 */
package ae.gov.drarito;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

/**
 * Main registration activity hosting the five registration tabs
 * (personal, living, escorts, educational and scholarship information).
 */
public class Register extends TabActivity {


    /**
     * Static, so getCurrentTabHost can return it without an instance; each onCreate overwrites it,
     * so it always refers to the TabHost of the last screen created.
     */
    private static TabHost tabHost;
    /**
     * Set to this in onCreate and returned by getInstance; it stays null until the first onCreate.
     */
    static Register Register;
    TextView tabback;
    /**
     * Read once from the launching intent and passed unchanged to every tab's intent.
     */
    Integer studentid,status;
    /**
     * Holds the "success" extra, which is compared against "openescort" and "openedu" to pick the
     * starting tab.
     */
    String ifescort;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    /*Receive Data*/
        Intent intent = getIntent();
        // Bundle.getInt returns 0 when the key is absent, so a missing studentId or status is
        // forwarded to the tabs as 0.
        studentid = intent.getExtras().getInt("studentId");
        status = intent.getExtras().getInt("status");
        ifescort = intent.getExtras().getString("success");

        tabback=(TextView)findViewById(R.id.tabexit);


        Register =this;
         // Get TabHost Reference
        tabHost = getTabHost();
        // Tab content here is given as Intents that start activities, and TabHost needs this
        // LocalActivityManager set up before such tabs are added.
        tabHost.setup(this.getLocalActivityManager());

        //Tab 1

        TabSpec pispec = tabHost.newTabSpec("personal");

        pispec.setIndicator(createTabIndicator1());
        Intent pireg = new Intent(this, regpersonalinfo.class);
        pireg.putExtra("studentId", studentid);
        pireg.putExtra("status",status);

        pispec.setContent(pireg);

        //Tab 2
        TabSpec livspec = tabHost.newTabSpec("living");
        livspec.setIndicator(createTabIndicator2());
        Intent livreg = new Intent(this, Reglivinginfo.class);
        livreg.putExtra("studentId", studentid);
        livreg.putExtra("status",status);
        livspec.setContent(livreg);
//Tab3
        TabSpec escortspec=tabHost.newTabSpec("escorts");
        escortspec.setIndicator(createTabIndicator3());
        Intent escortreg = new Intent(this,Regescortinfo.class);
        escortreg.putExtra("studentId", studentid);
        escortreg.putExtra("status",status);
        escortspec.setContent(escortreg);


        TabSpec eduspec = tabHost.newTabSpec("educational");
        eduspec.setIndicator(createTabIndicator4());
        Intent inforeg = new Intent(this, Regeduinfo.class);
        inforeg.putExtra("studentId", studentid);
        inforeg.putExtra("status",status);
        eduspec.setContent(inforeg);

        TabSpec scholarspec = tabHost.newTabSpec("scholarship");
        scholarspec.setIndicator(createTabIndicator5());
        Intent scholarreg = new Intent(this, Regscholarshipinfo.class);
        scholarreg.putExtra("studentId", studentid);
        scholarreg.putExtra("status", status);
        scholarspec.setContent(scholarreg);


     // Adding all TabSpec to TabHost
        tabHost.addTab(pispec); // Adding Personal Tab
        // The order of addTab fixes the tab indexes: personal 0, living 1, escorts 2, educational
        // 3, scholarship 4, which setCurrentTab relies on below.
        tabHost.addTab(livspec); // Adding Living Tab
        tabHost.addTab(escortspec);//Adding Escorts Tab
        tabHost.addTab(eduspec); //Adding Educational Tab
        tabHost.addTab(scholarspec); //Adding Scholarship Tab

        // "openescort" opens index 2 (escorts) and "openedu" opens index 3 (educational); any
        // other value leaves the first tab, personal, showing.
        if(ifescort.equals("openescort"))
        {
            tabHost.setCurrentTab(2);
        }
        if(ifescort.equals("openedu"))
        {
            tabHost.setCurrentTab(3);
        }

        // Tapping the exit view shows the confirmation dialog instead of leaving at once.
        tabback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitByBackKey();
            }
        });

    }

    /**
     * Returns the instance stored by the latest onCreate, or null if none has been created yet.
     */
    public static Register getInstance(){
        return Register;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public static TabHost getCurrentTabHost() {
        return tabHost;
    }


    /**
     * Each indicator is inflated from its own layout with no parent; TabHost attaches it when the
     * tab is added.
     */
    private View createTabIndicator1() {
        return getLayoutInflater().inflate(R.layout.tabindicator1, null);
    }
    private View createTabIndicator2() {
        return getLayoutInflater().inflate(R.layout.tabindicator2, null);
    }
    private View createTabIndicator3() {
        return getLayoutInflater().inflate(R.layout.tabindicator3, null);
    }
    private View createTabIndicator4() {
        return getLayoutInflater().inflate(R.layout.tabindicator4, null);
    }
    private View createTabIndicator5(){
        return getLayoutInflater().inflate(R.layout.tabindicator5,null);

    }
    @Override
    // to override back button to go back to the login screen
    public void onBackPressed() {
        // Unlike the exit view, the back key gives no confirmation: it finishes this screen, opens
        // Login and then applies the leave/enter animations to that switch.
        Register.this.finish();
        Intent back = new Intent(this, Login.class);
        startActivity(back);
        overridePendingTransition(R.layout.animation_leave, R.layout.animation_enter);
    }

    /**
     * Takes a View, as layout onClick handlers do, and opens PopupAsk with only the studentId.
     */
    public void openask(View v){
        Intent popup=new Intent(this,PopupAsk.class);
        popup.putExtra("studentId",studentid);
        startActivity(popup);

    }
    //ask for confirmation before returning to the login screen
    protected void exitByBackKey() {

        // The positive button is labelled "no" and only closes the dialog; the negative button,
        // labelled "yes", opens Login, finishes this screen and applies the transition animations.
        AlertDialog alertbox = new AlertDialog.Builder(this)
                .setMessage(R.string.mainback)
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                        Intent back = new Intent(Register.this, Login.class);
                        startActivity(back);
                        Register.this.finish();
                        overridePendingTransition(R.layout.animation_leave, R.layout.animation_enter);
                    }
                })
                .show();

    }



}
