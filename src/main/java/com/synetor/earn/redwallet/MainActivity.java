/*
 * Serves as the launch screen: it logs an analytics open event, registers a notification channel,
 * sets up a Google sign-in button, and then sends the user onward based on a stored
 * terms-agreement flag and whether Parse holds a cached user. Until that flag is saved,
 * acceptTerms reduces the screen to one button and shows a terms dialog; its Agree button stores
 * the flag and then routes exactly as onCreate does for a returning user. A Google sign-in result
 * returns through onActivityResult under request code 1 and reaches SignUpActivity as "name" and
 * "mail" extras. Both the dialog and the score-upload callback read sharedPreferences, so onCreate
 * assigns it before either can run, and every forward route calls finish() so this screen leaves
 * the back stack.
 */
package com.synetor.earn.redwallet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

/**
 * Registers itself as a click listener only for the Google sign-in button, which is why onClick
 * handles a single id. signUpUser and loginUser take a View but are not registered with any
 * listener in this class.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both buttons are looked up in onCreate before acceptTerms can run, because acceptTerms hides
     * signUp and changes logIn's text; calling it earlier would hit null fields.
     */
    Button signUp , logIn;
    /**
     * These two text views are looked up only so that acceptTerms can hide them along with the
     * buttons.
     */
    TextView ggg , align;
    /**
     * Chooses loginUser's branch: true opens LogInActivity, false shows the terms dialog again. It
     * is a boxed Boolean, so reading it before onCreate assigns it would throw a
     * NullPointerException on unboxing rather than act as false.
     */
    Boolean login;
    /**
     * Built in onCreate from options that ask for the email address; signIn asks it for the intent
     * that opens the Google account picker.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Kept as a field so acceptTerms can hide it; its taps reach onClick through the listener set
     * in onCreate.
     */
    SignInButton signInButton;
    /**
     * App-private preferences file named after the package. It holds the "agreed" flag read in
     * onCreate and the local "pointsRokda" score read by uploadLocalScoreOnce, and it must be
     * assigned before either of those runs.
     */
    SharedPreferences sharedPreferences;
    /**
     * Obtained once per onCreate and used only to log the screen-open event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Build number that checkVersionUpdate compares against the "version" field of the first
     * Config object. A larger server value opens UpdateActivity; for example, server 2 against 1
     * opens UpdateActivity, while server 1 opens SignActivity.
     */
    private static int Version = 1;

    /**
     * Callback for the background fetch of the cached Parse user. It copies the locally stored
     * score to the server at most once per account, guarded by the user's "updated" flag. Being a
     * single field, the same instance is shared by onCreate and the Agree button.
     */
    private final GetCallback<ParseUser> uploadLocalScoreOnce = new GetCallback<ParseUser>() {
        public void done(ParseUser user, ParseException e) {
            // Acts only when the fetch produced a user whose "updated" key is missing or false.
            // The exception argument is never read, so a failed fetch that delivers a null user
            // skips the upload without any message. Example: updated missing and local pointsRokda
            // 250 gives Score 250 and updated true; on the next launch updated is true and the
            // server Score is left alone even if the local number has changed.
            if( user != null && (!user.containsKey("updated") || !user.getBoolean("updated"))){
                // Replaces the server Score with the local value, which getInt turns into 0 when
                // pointsRokda was never written on this device.
                user.put("Score" , sharedPreferences.getInt("pointsRokda" , 0));
                // Setting updated in the same object that is saved is what stops the check above
                // from passing again after the save reaches the server.
                user.put("updated" , true);
                // The save is asynchronous and its outcome is not checked. It can complete after
                // this activity has finished, and nothing in the callback touches views, so it
                // does not depend on the screen still being shown.
                user.saveInBackground();
            }
        }
    };

    /**
     * Opens SignUpActivity with no extras, unlike the Google path in handleSignInResult, which
     * passes name and mail. finish() takes this screen off the back stack, so pressing back in the
     * sign-up screen does not return here.
     */
    public void signUpUser(View view){
        Intent signupIntent = new Intent(getApplicationContext(), SignUpActivity.class);
        startActivity(signupIntent);
        finish();

    }

    /**
     * With login true it opens LogInActivity and closes this screen; with login false it calls
     * acceptTerms, which lets the terms dialog be shown again after the user pressed Disagree or
     * dismissed it.
     */
    public void loginUser(View view){
        if(login){
            // Starting from the application context works here because the target runs in this
            // app's own task and finish() follows at once.
            Intent logInIntent = new Intent(getApplicationContext(), LogInActivity.class);
            startActivity(logInIntent);
            finish();
        }else{
            acceptTerms();
        }

    }


    /**
     * Turns on the action bar's home area and shows ic_action_name as the logo instead of the
     * default icon. getSupportActionBar() returns null when the activity's theme provides no
     * action bar, so these calls need a theme that has one.
     */
    private void setIcon(){
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_action_name);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

    }

    /**
     * Puts the screen into terms-only mode and shows the terms dialog. Every view it touches must
     * already be looked up, so onCreate calls it only after the findViewById block and after
     * sharedPreferences is assigned, since the Agree handler writes to it. Agree saves the flag
     * and routes as onCreate does for a returning user. Disagree only shows a toast. An
     * AlertDialog is cancelable by default, so back or a tap outside also closes it without
     * saving, leaving just the relabelled logIn button on screen.
     */
    public void acceptTerms() {
        // Hiding signUp and, below, the Google button leaves the dialog as the only way forward;
        // GONE also removes their layout space, so the remaining button is laid out as if they
        // were absent.
        signUp.setVisibility(View.GONE);
        logIn.setText("Accept Terms and Conditions");
        // Keeps loginUser on its acceptTerms branch while the screen is in terms-only mode.
        login = false;
        ggg.setVisibility(View.GONE);
        align.setVisibility(View.GONE);
        signInButton.setVisibility(View.GONE);
        // The dialog is built and shown in one chain; show() returns at once, so acceptTerms ends
        // while the dialog waits for a choice on the main thread.
        new AlertDialog.Builder(this)
                .setTitle("Accept terms and conditions.")
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    // Runs on the main thread when Agree is tapped. The flag it stores makes
                    // onCreate skip this dialog on every later launch.
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("agreed", true);
                        // commit() writes synchronously and returns only after the flag is stored,
                        // so it is saved before finish() ends the activity. apply() would only
                        // queue the write.
                        editor.commit();

                        // Repeats the agreed branch of onCreate: a cached Parse user goes to
                        // AdActivity after starting the one-time score upload, and anyone else
                        // goes to SignActivity.
                        if (ParseUser.getCurrentUser() != null) {
                            // The fetch starts before the screen closes; its callback runs later
                            // through uploadLocalScoreOnce and reads sharedPreferences, which is
                            // still assigned after finish().
                            ParseUser.getCurrentUser().fetchInBackground(uploadLocalScoreOnce);
                            Intent adActivity = new Intent(getApplicationContext(), AdActivity.class);
                            startActivity(adActivity);
                            // Finishing here means back from AdActivity does not return to the
                            // terms screen.
                            finish();
                        } else {
                            // Without a cached user the next stop is sign-in. The agreed flag is
                            // already committed, so the next launch goes straight to SignActivity
                            // as well.
                            Intent loginActivity = new Intent(getApplicationContext(), SignActivity.class);
                            startActivity(loginActivity);
                            finish();

                        }

                    }
                })
                .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    // Disagree writes nothing. The dialog closes after this handler returns, and
                    // the screen stays in terms-only mode.
                    public void onClick(DialogInterface dialog, int which) {

                        // The toast is the only feedback. The terms can be reopened through
                        // loginUser, because acceptTerms has set login to false.
                        Toast.makeText(MainActivity.this, "Please accept terms and conditions to continue.", Toast.LENGTH_LONG).show();

                    }
                })

                .setMessage("These Terms of Use, forming an agreement between user of mobile application and Red Wallet, are effective from 1st Jan 2018.\n" +
                "\n" +
                "This agreement is written in English. To the extent any translated version of this agreement conflicts with the English version, the English version controls.\n" +
                "\n" +
                "By accessing or using the Red Wallet Mobile Application, Red Wallet website, the Red Wallet service, or any applications made available by Red Wallet (hereinafter collectively referred as the \"Service\"), however accessed, you agree to be bound by these terms of this instant agreement (\"Terms of Agreement\") also recognised as Terms of Use. The Service is owned or controlled by Red Wallet. That the terms of this agreement/Terms of Use affect your legal rights and obligations. If you do not agree to be bound by all of these Terms of Use, do not access or use the Service. Whereas you opting to use the services of Red Wallet including Mobile Application will be a conclusive proof of your irrevocably and unequivocally agreeing, in full, without any protest to the terms of this instant agreement and no averment/allegation/plea/claim/demand/grouse contrary to terms of this agreement shall be tenable in the eyes of law being void-ab-initio.\n" +
                "\n" +
                "You are cautioned that Red Wallet may provide a wide range of Services/choices/self-help tool, we may ask you to review and accept supplemental terms that apply to your interaction with a specific app, product, special feature/application/Add-On service that has its own terms and conditions that apply in addition to these Terms of Use. In those cases, the terms specific to the special feature control “supplemental terms” to the extent there is a conflict with these Terms of Use, the supplemental terms associated with the app, product, or service govern with respect to your use of such app, product or service to the extent of the conflict.\n" +
                "\n" +
                "ARBITRATION NOTICE: BY ACCESSING OR USING THE SERVICES YOU AGREE THAT DISPUTES BETWEEN YOU AND Red Wallet WILL BE RESOLVED BY BINDING, SOLE ARBITRATION TO THE TERMS AS SPECIFIED IN RESPECTIVE CLAUSE IN THIS INSTANT AGREEMENT AND YOU WAIVE YOUR RIGHT TO PARTICIPATE IN A CLASS ACTION LAWSUIT, INITIATION OF ANY CIVIL AND/OR CRIMINAL PROCEEDINGS AGAINST Red Wallet AND/OR ITS DIRECTORS/ EMPLOYEES/ ASSOCIATES AND ANY SUCH ACTION IF INITIATED BY THE YOU I.E. THE USER WOULD BE VOID-AB-INITIO.\n" +
                "\n" +
                "ABOUT Red Wallet:-\n" +
                "\n" +
                "Red Wallet is a self-help tool in the form of mobile application which help its users in choosing various offers / deals , products / services available in the market using Display Ads/ Graphics Banners / Interstitial / Video / Native Ads and help in taking to the said users to the respective platforms providing full/at length, first hand details of the product, directly from the sellers/brokers/facilitators of the said services/product and thereby also serves as a media facilitating the meeting between the seller/brokers/commission agents/facilitators of respective services/product/goods and the users of this Red Wallet Application, in an advance manner with the help of defined tools and software, basis upon the choices, preferences, habits and shopping patterns of the users. That Red Wallet, in addition to its main function as stated above, purely on gracious basis and under no legal mandate, only to facilitate and reward to its users, provides an opportunity to get a nominal share of the advertisement revenue to be shared with the active users of the Red Wallet application. With the dedicated services provided by Red Wallet it helps users, on the basis of theories and practices associated with consumer intelligence, to increase their savings while them being opting the best offers given the respective vendors.\n" +
                "\n" +
                "DISCLAMER- That Red Wallet do not charge even a single rupee from any of its user of Red Wallet application as such do not have any commercial contractual understanding with any of its user and the use of Red Wallet application by the user is the exclusive choice of the uses considering his own interest and benefit, it is therefore, during the validity of use of Red Wallet application and any time thereafter, Red Wallet shall not be under legal mandate to pay any money to any of the user of Red Wallet and the user of Red Wallet application, at all times, shall be free to opt out/uninstall the Red Wallet application.\n" +
                "\n" +
                "TERMS OF AGREEMENT/USE-\n" +
                "\n" +
                "Red Wallet is offering its users this application for their own personal use only, but users should be aware that they are not allowed to copy, or modify the application or any part thereof, or our trademarks in any way. Users are not allowed to attempt to extract the source code of the application, and the user should not try to translate the application into other languages or make derivative versions. The application itself, and all the trademarks, copyright, database rights and other intellectual property rights related to it, exclusively belong to us.\n" +
                "Red Wallet provides an option to gain money to its users for using Red Wallet application and performing activities, as offered by Red Wallet from time to time. The limit of money earned by the user shall be the sole discretion of Red Wallet and it cannot be held responsible or accountable under any circumstance. Not withstanding anything stated in this agreement or any other document, FAQ and/or content of the website of Red Wallet, Red Wallet shall be having sole and absolute discretion to permit the registration/re-registration of any user and the membership with Red Wallet application can never be claimed as a matter of right irrespective of the meeting of pre-requisites by any one.\n" +
                "Subject to its privacy policy, it is unconditionally and unequivocally agreed by you that Red Wallet may access user's personal information including financial data, data usage, technical data and related information, including but not limited to technical information about your device, device ID, model, system and application software, and peripherals, that is gathered periodically, to serve you better and to provide software updates, product support, and other services to You (if any) related to the Application. Red Wallet may use this information, as long as it is to improve its products or to deliver customized services or technologies within the legally permissible sphere to generate, among other things, reports for its clients as per campaigns created by Red Wallet, user's activities and actions completed by users. The reports, so generated from the programs we develop are provided to our clients, for the purpose of determining operational successes and opportunities for improvement in areas such as service, sales, product presentation, maintenance, and other specifics of the client's operations and personnel. Red Wallet do hereby declare that though Red Wallet shall take all measures to protect the interest and the confidential information of your good self, whereas it is unconditionally and unequivocally agreed by you that in case of release and/or passing of confidential information of the user to any third party, you and/or any other person on your behalf, shall not hold Red Wallet liable for any loss/payment/penalty and accordingly you/user and/or any other person on your behalf, shall be having no right to claim any sum and/or to file any law suit and/or to initiate any criminal proceedings against Red Wallet and all such claims by you/user and/or any other person on your behalf, shall be void-ab-initio\n" +
                "You agree that you attained the majority under Indian Contract Act and accordingly capable of entering into this agreement and to use the Service. You agree that the services associated to Red Wallet mobile application are available only to and can only be used by, an individual who can form legally binding contracts under the applicable laws of India. The term individual shall not include individuals such as Company, partnership, trusts, Business entities, clubs, associations, NGO, organizations, governing bodies or other all fictitious legal creations. You agree that at any time if you disqualify as to the use of service under this agreement, you will immediately stop using Red Wallet application and other services associated with the same.\n" +
                "You agree that you have read the terms of this agreement in full and have carefully evaluated the terms as specified in this agreement and under stood the expose/rights/benefits and you are capable to enter into this agreement including the fact that the Red Wallet mobile application shall be reviewing all your information and shall be occupying substantial space in your mobile device and are not being prevented by any of the stipulation/arrangement prohibiting your entering into this instant agreement.\n" +
                "That you shall not post/chat (including data/voice call) violent, nude, partially nude, discriminatory, unlawful, infringing, hateful, pornographic or sexually suggestive photos or other content via the Service.\n" +
                "You are responsible for any activity that occurs through your account and you agree you will not sell, transfer, license or assign your account, followers, username, or any account rights. With the exception of people or businesses that are expressly authorized by Red Wallet to create accounts on your behalf, Red Wallet prohibits the creation of and you agree that you will not create an account for anyone other than yourself. You also represent that all information you provide or provided to Red Wallet upon registration and at all other times including the information that has been tracked with the help of software, associated with the use of your mobile device by you only, will be true, accurate, current and complete and you agree to update your information as necessary to maintain its truth and accuracy. You agree that If you provide any information that is untrue, inaccurate, not current or incomplete, or Red Wallet has reasonable grounds to suspect that such information is untrue, inaccurate, not current or incomplete, Red Wallet has the right to suspend or terminate your account and refuse any and all current or future use of the Service (or any portion thereof).\n" +
                "You agree that you will not solicit, collect or use the login credentials of other Red Wallet users. You further agree that you, at all times during the installation/use of Red Wallet application shall keep the necessary space in your mobile available.\n" +
                "You are responsible for keeping your password secret anshall not defamed secure and you are not induced by any of the associate of Red Wallet to purchase the mobile phone and you shall also not do the same accordingly with any of the third party.\n" +
                "You shall not defame, stalk, bully, abuse, harass, threaten, impersonate or intimidate people or entities and the employees/directors/associates/vendors of Red Wallet and in that eventuality, Red Wallet shall be having sole and final authority to terminate the registration/membership of the user and/or its known associates.\n" +
                "You shall not use the Service for any illegal or unauthorized purpose. You agree to comply with all laws, rules and regulations (for example, federal, state, local and provincial) applicable to your use of the Service and your Content, including but not limited to, copyright laws.\n" +
                "You are solely responsible for your conduct and any data, text, files, information, usernames, images, graphics, photos, profiles, audio and video clips, sounds, musical works, works of authorship, applications, links and other content or materials (collectively, \"Content\") that you submit, post or display on or via the Service, upon the said option being given.\n" +
                "You shall not change, modify, adapt or alter the Service or change, modify or alter another website so as to falsely imply that it is associated with the Service or Red Wallet.\n" +
                "You agree that Red Wallet as an organisation through the services provided by Red Wallet including its mobile application, is not any speculative and/or any money making schemes and does in no way provide any assurance of attaining any short/quick money/gain. It is worth to mention that Red Wallet does not incentivise the users for clicking the ads displayed on the mobile device. It is clarified and accordingly agreed by you that the gain through the Red Wallet account is not based upon the clicks on the advertisement and accordingly the user of Red Wallet account is not required to click on all or any of the advertisement, for the purposes of gain in Red Wallet account and the user is free to opt to choose/see the advertisement based upon his/her needs and preferences. Whereas the display/view of advertisement at the mobile device of the Red Wallet account holder via surfing of the said mobile device by the user, at least few times a day, is pre-requisite for the gain through Red Wallet account.\n" +
                "You shall not unauthorizedly access Red Wallet's private software/servers/host computers and other computer, computer system, computer network and shall in no way adversely affect the functioning of the Red Wallet application and other services. You shall not interfere or disrupt the Service or servers or networks connected to the Service, including by transmitting any worms, viruses, spyware, malware or any other code of a destructive or disruptive nature. You shall not inject content or code or otherwise alter or interfere with the way any Red Wallet’s page is rendered or displayed in a user's mobile application or device.\n" +
                "You shall not create or submit unwanted email, comments, likes or other forms of commercial or harassing communications (a/k/a \"spam\") to any Red Wallet users.\n" +
                "You shall not use domain names or web URLs of Red Wallet, in your username without prior written consent from Red Wallet and also shall not use/apply the name Red Wallet as your domain and/or URL.\n" +
                "You shall not create accounts with the Service through unauthorized means, including but not limited to, by using an automated device, script, bot, spider, crawler or scraper. Notwithstanding anything stated in this agreement, it is clarified that the application Red Wallet is being developed and made available, only for genuine users, who wish to be benefited. Accordingly one person/user shall not be permitted to get himself registered with more than one registration. That in case any person was found getting himself registered with Red Wallet under various names/identities or was found obtaining several registrations, whether or not under different names but was found managing all the said accounts, Red Wallet shall be having sole and exclusive right to terminate all such accounts and the network created through the said account. Further in case of the instance as specified in this para, without prejudice to the other rights of Red Wallet, it shall be having all other rights to initiate legal action against such person for prosecution and to recovery of the money paid and also to forfeit the entire Red Wallet balance available in all such accounts.\n" +
                "You shall not attempt to restrict another user from using or enjoying the Service and you shall not encourage or facilitate violations of these Terms of Use or any other Red Wallet terms.\n" +
                "You agree that violation of these Terms of Use may, in Red Wallet's sole discretion, result in termination of your Red Wallet account and/or forfeiture of all money, if payable. You understand and agree that Red Wallet cannot and will not be responsible for the Content posted on the Service and you use the Service at your own risk. If you violate the letter or spirit of these Terms of Use, or otherwise create risk or possible legal exposure for Red Wallet, Red Wallet can stop providing all or part of the Service to you.\n" +
                "You/user agree and aware that there are certain things that Red Wallet will not take responsibility for, for the application not working at full functionality if users do not have access to Wi-Fi or mobile data, and users do not have any active internet connection and no mobile data left and the benefits to use the services are limited till the activation of your Red Wallet account and the termination of Red Wallet account for any reason, whatsoever, will disentitle you for any benefit/money associated with the use of Red Wallet account.\n" +
                "Users may be charged by their mobile service provider, for the cost of data for the duration of the connection, while accessing the application, or other third party charges. While using the application, users accept responsibility and liability for any such charges, including roaming data charges if users use the application outside of their home territory (i.e. region or country) without turning off data roaming. If users are using a prepaid mobile connection for the device on which they are using the application, they accept liability for data spends while accessing the application. It is unconditionally and unequivocally agreed by the user that the user has been using the services of Red Wallet application for its benefit and after careful consideration of the benefits and exposure attached to the same and it is therefore for the use of mobile data and for the payment by user to his/her service provider, Red Wallet shall in no way be responsible and no claim citing the expenses towards mobile data, shall ever be raised by the user against Red Wallet and/or any of its directors/employees. The user further agree and undertake that it shall, during the terms of its association with Red Wallet mobile application, periodically review the use of mobile data and/or payment for the said use and the continuance with Red Wallet application by the user shall be termed/presumed the consent by the user for the incurring of such expenses, without any assurance of any return by Red Wallet in money terms.\n" +
                "Red Wallet application is currently available on Android Play Store and may be available on other mobile platforms in future. Red Wallet may update the application at any point of time, and as a result thereof, the requirements for systems (and for any additional systems Red Wallet may decide to extend the availability of the application to) may change, and users shall need to download the updates, if you/user want to keep using the application. Red Wallet does not promise that it will always update the application so that it works with the Android version that users have installed on their device. However, you/users during the term of your use of the Red Wallet service including mobile application, shall always accept updates to the application as and when available to download and agree and understand that if the you/user do not download the updates, you may not be able to access the application or receive the offers and services provided by Red Wallet.\n" +
                "Red Wallet shall under its sole discretion and under no legal mandate whatsoever, shall be free to stop providing its offers/services through the application and may terminate use of it at any point of time without giving prior notice of termination. Unless Red Wallet tells you otherwise, upon the termination of your account because of any reason whatsoever (you agree that the reason for termination of Red Wallet account shall not be open to challenge, as this being gracious service and no money is being charged from you the user) (a) the rights and benefits granted to you in these terms shall automatically end; (b) you must stop using the application, and (if needed and/or directed by Red Wallet accordingly) delete it from your device. It is further agreed by you that in case of breach on your part in adherence of the instructions from the side of Red Wallet, Red Wallet shall be free to take any action be that it be legal or otherwise including the blocking of your mobile device and/or escalation of the same to any authority.\n" +
                "Red Wallet may contain links to other mobile applications or websites operated by third parties, and Red Wallet may monetize some of these links. Notwithstanding such advertisement programs, Red Wallet does not have any influence or control over any such Third Party mobile applications or websites and, unless otherwise stated, is not responsible for and does not endorse any Third Party Websites or their availability or contents displayed thereon. You understand that, as Red Wallet is acting merely a facilitator, bridging the gap between the seller and the buyer, at no consideration from the buyer, by using and accessing this application, you may encounter content that may be deemed offensive, indecent, or objectionable and you agree to use the Services at your sole risk and that Red Wallet shall not have any liability to you for such content that may be found to be offensive, indecent, or objectionable.\n" +
                "You unconditionally and unequivocally agree that if you/user uninstalls the Red Wallet application and it remains uninstalled for 1 calendar day OR in case of 1 day of inactivity, in other words, if you/user do not use or access mobile phone for at least once in 1 day then the you/user will be considered inactive and all amount of amount accumulated under Red Wallet Balance shall automatically expire. You further agree and understand that this instant clause is substantial to the operation and functioning of this Red Wallet application as such, in case of failure/gap on your part in remaining deactivate for a term equal to and/or more than 1 day, you shall be having no right to claim the said status thereafter and all such claims from your side shall be void ab-initio, being contrary to basic understanding.\n" +
                "Red Wallet does not claim ownership of any Content that you post on or through the Service. Instead, you hereby grant to Red Wallet a non-exclusive, fully paid and royalty-free, transferable, sub-licensable, worldwide license to use the Content that you post on or through the Service, subject to the Service's Privacy Policy.\n" +
                "You understand and agree that the Service is supported by advertising revenue and shall at all times be displaying advertisements and promotions, and you hereby agree that Red Wallet shall place such advertising and promotions at your mobile device, to assist you in your shopping activities and preferences, which may or may not base upon your data/personal information/ habits and other online preferences. The manner, mode and extent of such advertising and promotions are subject to change without specific notice to you.\n" +
                "You represent and warrant that in case an option be given to the user for posting the content with the Red Wallet application: (i) you shall own the Content posted by you on or through the Service or otherwise shall have the right to grant the rights and licenses set forth in these Terms of Use; (ii) the posting and use of your Content on or through the Service does not violate, misappropriate or infringe on the rights of any third party, including, without limitation, privacy rights, publicity rights, copyrights, trademark and/or other intellectual property rights; (iii) you agree to pay for all royalties, fees, and any other money owed by reason of Content you post on or through the Service; and (iv) you have the legal right and capacity to enter into these Terms of Use in your jurisdiction.\n" +
                "The Service contains content owned or licensed by Red Wallet (\"Red Wallet Content\"). Red Wallet Content is protected by copyright, trademark, patent, trade secret and other laws, and, as between you and Red Wallet, Red Wallet owns and retains all rights in the Red Wallet Content and the Service. You will not remove, alter or conceal any copyright, trademark, service mark or other proprietary rights notices incorporated in or accompanying the Red Wallet Content and you will not reproduce, modify, adapt, prepare derivative works based on, perform, display, publish, distribute, transmit, broadcast, sell, license or otherwise exploit the Red Wallet Content.\n" +
                "The Red Wallet name and logo are trademarks of Red Wallet, and may not be copied, imitated or used, in whole or in part, without the prior written permission of Red Wallet. In addition, all page headers, custom graphics, button icons and scripts are service marks, trademarks and/or trade dress of Red Wallet, and may not be copied, imitated or used, in whole or in part, without prior written permission from Red Wallet.\n" +
                "Although it is Red Wallet intention for the Service to be available as much as possible, there will be occasions when the Service may be interrupted, including, without limitation, for scheduled maintenance or upgrades, for emergency repairs, or due to failure of telecommunications links and/or equipment. Also, Red Wallet reserves the right to remove any Content from the Service for any reason, without prior notice. Content removed from the Service may continue to be stored by Red Wallet, including, without limitation, in order to comply with certain legal obligations, but may not be retrievable without a valid court order. Red Wallet will not be liable to you for any modification, suspension, or discontinuation of the Services, or the loss of any Content. You also acknowledge that the Internet may be subject to breaches of security and that the submission of Content or other information may not be secure.\n" +
                "The redemption or rewards structure for using Red Wallet application shall be based/changed solely decided by the Red Wallet management, which is dependent on the revenue realized from the third party advertiser. Further all payments, if released by Red Wallet to the users of the Red Wallet mobile application, shall be subject to Income Tax Laws of India and appropriate tax shall be deducted at the said payment.\n" +
                "If money is not transferred to your account within 7 Business days of your completion of the transaction then you may inform us by sending the message to our customer services through Email. Please include the following details in the request – Mobile number, Redeem value, Transaction date. Red Wallet team shall investigate the incident and if it is found that money was not been transferred to your account then Red Wallet transfer money within 21 working days from the date of receipt of your email. It will take 3-21 days for the money to show in your bank account depending on your bank’s policy. Whereas you agree and understand that as there is no monetary understanding between you and Red Wallet, we have not taken any money from you, neither engaged you or taken your services in any manner whatsoever, as such all claims from your side claim any money whatsoever shall be void and not tenable in the eyes of law. Red Wallet do hereby expressly disclaims and do hereby confirm that that there is no assurance of any income to the user with the use of mobile application.\n" +
                "It is hereby clarified and accordingly agreed by the user that payment to the user, in furtherance of the Red Wallet application shall be made on the basis of proprietary Calculation dependent upon the use of application over the number of days. As such the payment shall be directly dependent upon the number of days on which the application shall be used by the users and in case of reduction of use/days by uses, the payment shall accordingly be reduced.\n" +
                "That Red Wallet shall at all times be well within its right to amend the incentive plans and the user shall not be having any right to dispute the same and/or claim on the basis of any prior plan.\n" +
                "That you vide agreeing to the terms of this agreement agree that you will not risk your income/resources/assets in furtherance of use of the Red Wallet mobile application and/or any other services provided by Red Wallet.\n" +
                "Red Wallet assumes no responsibility and shall incur no liability if it is unable to affect any Payment Instruction(s) on the Payment Date owing to any one or more of the following circumstances:\n" +
                "\n" +
                "(a) If the Payment Instruction(s) issued by you is/are incomplete, inaccurate, invalid and delayed\n" +
                "\n" +
                "(b) If the Payment Account has insufficient funds/limits to cover for the amount as mentioned in the Payment Instruction(s).\n" +
                "\n" +
                "(c) If the funds available in the Payment Account are under any encumbrance or charge.\n" +
                "\n" +
                "(d) If your Bank or the NCC refuses or delays honouring the Payment Instruction(s).\n" +
                "\n" +
                "(e) Circumstances beyond the control of Red Wallet (including, but not limited to, fire, flood, natural disasters, bank strikes, power failure, systems failure like computer or telephone lines breakdown due to an unforeseeable cause or interference from an outside force).\n" +
                "\n" +
                "(f)In case the payment is not effected for any reason, you will be intimated about the failed payment\n" +
                "\n" +
                "Your reports or previous day may be incomplete before 23:59 hrs GMT of next days which may depend on network connectivity of mobile to server. Please note that all earnings are estimated and not final. The earnings will be finalized after they are verified. The final payouts will be reflected in your payment/transaction history. Please note that in some cases, estimated earnings will be updated after 72 hours of the ad being served.\n" +
                "NOTWITHSTANDING ANYTHING TO THE CONTRARY, THE MAXIMUM AGGREGATE LIABILITY of Red Wallet TO YOU/USER FOR ANY CAUSES WHATSOEVER, AND REGARDLESS OF THE FORM OF ACTION (WHETHER LIABILITY ARISES DUE TO NEGLIGENCE OR OTHER TORT, BREACH OF CONTRACT, VIOLATION OF STATUTE, MISREPRESENTATION OR FOR ANY OTHER REASON), WILL AT ALL TIMES BE LIMITED TO THE AMOUNT PAID BY YOU to Red Wallet, IF ANY, FOR USING THE PORTION OF THE SERVICES OR THE SITE GIVING RISE TO THE CAUSE OF ACTION OR ONE HUNDRED RUPEES (RS.100), WHICHEVER IS LESSER.\n" +
                "Red Wallet does not warrant that the Application will be compatible or interoperable with the user mobile device or any other piece of hardware, software, equipment or device installed on or used in connection with your mobile device. Furthermore, you/user acknowledge that compatibility and interoperability problems can cause the performance of your mobile device to diminish or fail completely, and may result in permanent the damage to your mobile device, loss of the data located or stored on your mobile device, and corruption of the software and files located on your mobile device.\n" +
                "You acknowledge and agree that Red Wallet and its Directors, affiliates, partners, and employees shall have no liability to you for any losses suffered resulting from or arising out in connection with compatibility or interoperability problems related to accessing the application.\n" +
                "You hereby release Red Wallet its officers, directors, agents, and employees of all and any kind of claims, demands, and damages (actual and consequential) of any kind and nature, known and unknown, suspected and unsuspected, disclosed and undisclosed, arising out of, or in any way, connected with any disputes arising out of installation and/or use of this application or accessing any third party link of mobile application or websites provided by Red Wallet. YOU TAKE AND ASSUME ALL RESPONSIBILITY AND RISK WITH RESPECT TO YOUR USE OF THE APPLICATION. THE APPLICATION IS AVAILABLE \"AS IS,\" AND \"AS AVAILABLE\". YOU UNDERSTAND AND AGREE THAT, TO THE FULLEST EXTENT PERMITTED BY LAW, WE DISCLAIM ALL WARRANTIES, REPRESENTATIONS AND ENDORSEMENTS, EXPRESS OR IMPLIED, WITH REGARD TO Red Wallet APPLICATION, LINK OF THIRD PARTY MOBILE APPLICATION AND WEBSITES PROVIDED THROUGH THE APPLICATION, INCLUDING, WITHOUT LIMITATION, IMPLIED WARRANTIES OF TITLE, MERCHANTABILITY, NON-INFRINGEMENT, AND FITNESS FOR A PARTICULAR PURPOSE. Red Wallet DOES NOT WARRANT USE OF Red Wallet APPLICATION, LINK OF THIRD PARTY MOBILE APPLICATION AND WEBSITES PROVIDED THROUGH THIS APPLICATION WILL BE UNINTERRUPTED OR ERROR-FREE OR THAT ERRORS WILL BE DETECTED OR CORRECTED. Red Wallet DOES NOT ASSUME ANY LIABILITY OR RESPONSIBILITY FOR ANY COMPUTER VIRUSES, BUGS, MALICIOUS CODE OR OTHER HARMFUL COMPONENTS, DELAYS, INACCURACIES, ERRORS OR OMISSIONS, OR THE ACCURACY, COMPLETENESS, RELIABILITY OR USEFULNESS OF THE INFORMATION DISCLOSED OR ACCESSED THROUGH THE APPLICATION OR LINK OF THIRD PARTY MOBILE APPLICATION AND WEBSITES. Red Wallet ASSUME NO DUTY TO UPDATE OR MODIFY THE APPLICATION AND Red Wallet IS NOT LIABLE FOR ANY FAILURE, OF ANY NATURE WHATSOEVER, TO DO SO AND/OR DIRING THE FUNCTIONING/OPERATION OF Red Wallet APPLICATION. IN NO EVENT, UNDER NO LEGAL OR EQUITABLE LAW (WHETHER TORT, CONTRACT OR OTHERWISE), Red Wallet OR ANY OF OUR RESPECTIVE EMPLOYEES, DIRECTORS, OFFICERS, AGENTS OR AFFILIATES, SHALL BE LIABLE HEREUNDER OR OTHERWISE FOR ANY LOSS OR DAMAGE OF ANY KIND, DIRECT OR INDIRECT, IN CONNECTION WITH OR ARISING FROM THE APPLICATION THE USE OF THE APPLICATION OR THIS AGREEMENT WITH YOU CONCERNING THE APPLICATION, INCLUDING, BUT NOT LIMITED TO, COMPENSATORY, DIRECT, CONSEQUENTIAL, INCIDENTAL, INDIRECT, SPECIAL OR PUNITIVE DAMAGES, LOST ANTICIPATED PROFITS, LOSS OF GOODWILL, LOSS OF DATA, BUSINESS INTERRUPTION, ACCURACY OF RESULTS, OR COMPUTER FAILURE OR MALFUNCTION OF DEVICE, EVEN IF Red Wallet HAS BEEN ADVISED OF OR SHOULD HAVE KNOWN OF THE POSSIBILITY OF SUCH DAMAGES. IF Red Wallet, ITS DIRECTORS/EMPLOYEES/ASSOCIATES ARE HELD LIABLE TO YOU IN A COURT OF COMPETENT JURISDICTION FOR ANY REASON, IN NO EVENT Red Wallet WILL BE LIABLE FOR ANY DAMAGES IN EXCESS OF INR ONE HUNDRED ONLY (INR 100/-). HOWEVER, YOU SHALL BE LIABLE TO THE FULLEST EXTENT AVAILABLE IN LAW FOR ANY LOSS OR DAMAGE OF ANY KIND, DIRECT OR INDIRECT, IN CONNECTION WITH OR ARISING FROM THE ILLEGAL AND UNAUTHORISED USE OF THE APPLICATION AND, WE SHALL REMAIN ENTITLED TO THE MAKE MAXIMUM CLAIM AVAILABLE UNDER THIS AGREEMENT, AT LAW AND/OR IN EQUITY.\n" +
                "Red Wallet reserves its right to change, alter any of the terms and conditions of this agreement and privacy policy and therefore, you are responsible for regularly reviewing these terms and conditions including changes and modifications therein if any term incorporated by us from time to time. You shall be deemed to have agreed to any such modification or amendment by your decision to continue using the Application following the date in which the modified or amended terms are posted on the Company Application website. Your continuous use of service constitutes your agreement and consent to all such terms and conditions. Red Wallet make no guarantee as to the continuous availability of the Service through the application or any specific feature(s) thereof. Red Wallet reserves its right to change or terminate the accessibility to the application or service at our discretion at any time without prior notice thereof.\n" +
                "Without prejudice to the rights under these Terms and Conditions, if you/user breach these terms and conditions in any manner, Red Wallet may take such action as deems appropriate to deal with such breach, by suspending your access to the application, prohibiting you from accessing our website, blocking your device using your device ID, IP address from accessing the application or website, contacting your service provider to request that they block your access to the application or website and/or take any legal action against you.\n" +
                "You/User agree and acknowledge that while using or accessing Red Wallet application, and thereafter, you/user shall maintain confidentiality, and shall not disclose to any third party, the following: Any information concerning Red Wallet's present or former customers, including their names and identities, locations and addresses, their employees and representatives, business practices, as well as the information sought to be gathered, and actually gathered, in connection with the services provided by Red Wallet to its customers; Any and all information concerning Red Wallet's employees and representatives, as well as any information designated orally or in writing as confidential by Red Wallet regarding Red Wallet's sales methods, plans, and records, Red Wallet's collections on behalf of its customers, all written communications, training and marketing materials, and all other like documents not disseminated to the general public, including computer programs and printouts, as well as any other confidential information regarded by Red Wallet as a trade secret or otherwise protected from disclosure under applicable law and disclosure of any such confidential information by the User without consent of Red Wallet shall be treated as a breach of the terms of the agreement. The user may, in accordance with the foregoing, use such information solely as necessary in user's work for Red Wallet.\n" +
                "You/user understand and agree that any breach or threatened breach by User of the non-competition and non-disclosure provisions contained in this Agreement will cause Red Wallet substantial, irreparable harm which is difficult to measure and that Red Wallet, therefore, may obtain an injunction against such conduct and User consents thereto. This right is in addition to any other rights Red Wallet may have against User for breach of this Agreement. Therefore, whenever Red Wallet may apply for the restraining order or injunction against User for breaching or threatening to breach this Agreement as described above, User waives any notice to which User may be entitled and consents to such restraining order or injunction. In the event of any breach of this Agreement by User, User agrees to pay Red Wallet all losses and damages sustained as a result thereof, as well as court costs, attorney fees, and related expenses.\n" +
                "You agree and understand that either party to this agreement may, at any time, terminate this Agreement for any reason or for no reason at all. However, each party shall continue to comply with any and all obligations of this Agreement that are intended to survive its termination or expiration. User understands that in the event of termination or expiration, User will not receive the Red Wallet account balance as shown in his/her account. Red Wallet and User shall deal with each other fairly and in good faith relative to this Agreement. Red Wallet may terminate User accounts without prior notice if any suspicious activity is found which come is the way of natural or intended functioning of Red Wallet. Red Wallet shall choose to terminate account(s) of any user(s) if found to be involved in promoting referral links on any public property like Facebook, Google Play etc along with communication that is spam or misleading in any manner. Termination of user accounts will be at sole discretion of Red Wallet.\n" +
                "\n" +
                "NOTWITHSTANDING anything stated in this agreement, you agree that Red Wallet shall be free and well within its rights to terminate/close the operation of Red Wallet mobile application and/or all the applications/services provided by Red Wallet.\n" +
                "\n" +
                "NOTWITHSTANDING anything stated in this agreement that you agree and confirm that you shall never be indulging, whether directly or otherwise, in any anti-Red Wallet activity which includes, promotion of your own goods at the Red Wallet platform, defaming Red Wallet and its activities. You agree and confirm that in case you initiate and/or participate and/or continue with any anti-company/Red Wallet activity (for adjudication of the same the company/Red Wallet shall be final and binding authority), Red Wallet shall be having all rights against you including right to suspend your Red Wallet account and/or terminate the Red Wallet account and/or this instant agreement and shall be forfeiting all money as due in the Red Wallet account of the delinquent user.\n" +
                "\n" +
                "It is agreed by the user that If Red Wallet fail, at any time, to insist upon strict performance of any of user obligations under any of these terms and conditions, or if Red Wallet fail to exercise any of the rights or remedies to which Red Wallet is entitled under these Terms, this shall not constitute a waiver of such rights or remedies and shall not relieve you/user from compliance with such obligations. A waiver by Red Wallet of any default shall not constitute a waiver of any subsequent default. No waiver on the part of Red Wallet of any of these terms and conditions shall be effective unless it is expressly stated to be a waiver and is communicated to you/user in writing in accordance with these terms and conditions.\n" +
                "If any provision of the Terms and Conditions of this agreement is determined by any court or other competent authority in India or otherwise to be unlawful and/or unenforceable, in whole or in part, under any enactment or rule of law, such provision or part shall to that extent be deemed not to form part of this agreement, but the legality and enforceability of the remainder of this agreement shall not be affected.\n" +
                "In the event of any dispute arises out of or in connection with the installation/use of mobile application, validity, interpretation or implementation of this agreement, the Parties shall attempt in the first instance to resolve such dispute through online escalation matrix/ exchange of emails. If the dispute is not resolved in this manner then within 30 days from the date of failure of such discussion one party shall inform other party through a notice for referring the dispute to arbitration in accordance with The Arbitration and Conciliation Act, 1996 (as amended from time to time). The venue for the arbitration proceedings shall be at New Delhi, India or any other mutually agreeable place. The arbitration panel shall consist of sole arbitrator as appointed by Red Wallet. The cost of arbitration shall be shared equally by both the Parties. The award shall be enforceable in any court having jurisdiction, subject to the applicable Laws.\n" +
                "\n" +
                "These terms and conditions shall be governed by and construed in accordance with the rules, regulation, and laws of India and any disputes relating thereto shall be subject to the only and exclusive jurisdiction of the courts of New Delhi.\n" +
                "\n" +
                "ENTIRE AGREEMENT- These Terms and Conditions as set out herein, constitute the entire user agreement between Red Wallet and a user, in relation to use of the application, and supersede all previous agreements in respect of use thereof.\n" +
                "FORCE MAJEURE - If any of the Red Wallet’s performance or any of its obligations hereunder is prevented, restricted or interfered with by reason of fire or other casualty of accident, strike or labour disputes, war or other violence, any law or regulation of any Government, act of god or other occurrences beyond the control of Red Wallet affected and could not reasonably have avoided or overcome it or its consequences, (each such occurrence being hereinafter referred to as “Force Majeure”) then Red Wallet shall be excused from such performance.\n" +
                "That Red Wallet acknowledge that, in entering into this instant agreement (and the documents referred to in it), neither of the parties relied on any statement, representation, assurance or warranty (Representation) of any person (whether a party to that Contract or not) other than as expressly set out in these terms and conditions. Further each of the party agrees that the only rights and remedies available to the parties to this agreement arising out of or in connection with any Representation and Warrantee shall be for breach of agreement as provided in these terms and conditions.\n" +
                "That in view of the terms of this agreement, you have out of your own free will, unconditionally agreed to share your sensitive personal data/information including confidential information and accordingly permitted Red Wallet to take your sensitive personal data/information including confidential information. You further agree and confirm that sharing the sensitive personal data/information including confidential information with Red Wallet is an option of which you have wilfully availed and you are aware that you shall be having the right to withdraw your consent vide opting the termination of Red Wallet account. You further agree and confirm that your consenting to the terms of this agreement shall be termed as your consent to share your sensitive personal data/information including confidential information in terms of rule 5 of Information Technology (Reasonable Security Practices and Procedures and Sensitive Personal Data or Information) Rules 2011 as amended upto date and you shall waive all your right to dispute the said consent.\n" +
                "END OF TERMS/AGREEMENT.\n" +
                "-If you do not agree to be bound by all of these Terms of Use, do not access or use the Service.\n" +
                "Survey Serving Technology\n" +
                "\n" +
                "We allow third-party companies to serve ads and collect certain anonymous information when you visit our app. These companies may use anonymous information such as your Google Advertising ID, your device type and version, browsing activity, location and other technical data relating to your device, in order to provide advertisements\n" +
                "This app uses Pollfish SDK. Pollfish is an on-line survey platform, through which, anyone may conduct surveys. Pollfish collaborates with Developers of applications for smartphones in order to have access to users of such applications and address survey questionnaires to them. When a user connects to this app, a specific set of user’s device data (including Advertising ID which will may be processed by Pollfish only in strict compliance with google play policies- and/or other device data) and response meta-data (including information about the apps which the user has installed in his mobile phone) is automatically sent to Pollfish servers, in order for Pollfish to discern whether the user is eligible for a survey. For a full list of data received by Pollfish through this app, please read carefully Pollfish respondent terms located at https://www.pollfish.com/terms/respondent. " +
                "These data will be associated with your answers to the questionnaires whenever Pollfish sents such questionnaires to eligible users. By downloading the application you accept this privacy policy document and you hereby give your consent for the processing by Pollfish of the aforementioned data. Furthermore, you are informed that you may disable Pollfish operation at any time by using the Pollfish “opt out section” available on Pollfish website ." +
                " We once more invite you to check the respondent’s terms of use, if you wish to have more detailed view of the way Pollfish works.\n" +
                "\n" +
                "APPLE, GOOGLE AND AMAZON ARE NOT A SPONSOR NOR ARE INVOLVED IN ANY WAY IN THIS CONTEST/DRAW.")
                .show();

    }

    /**
     * Runs the launch steps in a fixed order: analytics event, notification channel, view lookups,
     * Google sign-in setup, preferences, then routing. Routing has to come last, because
     * acceptTerms relies on the views and on sharedPreferences being assigned above. For a
     * returning install the screen barely appears: it starts AdActivity or SignActivity and
     * finishes inside this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ids signUp, loginButton, ggg, align and sign_in_button. A
        // missing id makes findViewById return null, and the later calls on that view then throw.
        setContentView(R.layout.activity_main);

        // getInstance returns the analytics instance for the whole app rather than one tied to
        // this activity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Logs a select_content event with fixed item id, item name and content type. It fires on
        // every onCreate, including launches that leave for another screen straight away, so it
        // counts openings of this activity, not installs.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Installed and opened");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "On Login Screen");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Notification channel
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Channels exist only from Android 8.0 (API 26); on older versions the guard skips
            // this block and notifications need no channel. The same string is both the id a
            // notification must name to use this channel and the name the user sees in settings.
            String channelId = "RED WALLET";
            String channelName = "RED WALLET";
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not add a second one, so running
            // this on every launch still leaves a single channel, with default importance.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId , channelName , NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Button SetUP
        signUp = findViewById(R.id.signUp);
        // logIn is the view with id loginButton; acceptTerms later changes its text to the accept
        // prompt.
        logIn = findViewById(R.id.loginButton);
        // Set before any routing, so loginUser never unboxes a null even if acceptTerms has not
        // run yet.
        login = false;

        ggg = findViewById(R.id.ggg);
        // ggg and align are not read anywhere in this class; they are fetched only so that
        // acceptTerms can hide them.
        align = findViewById(R.id.align);

        // Google Sign Up
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The client is tied to this activity and to the options above; DEFAULT_SIGN_IN plus
        // requestEmail means the returned account carries the email that handleSignInResult
        // forwards.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        // Set the dimensions of the sign-in button.
        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
          // Sends taps on the Google button to onClick, which calls signIn; this is the only view
          // registered with this activity as its listener.
          signInButton.setOnClickListener(this);

        //if user already agree to terms and conditions

        sharedPreferences = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // A fresh install has no "agreed" key, so the default false leads to acceptTerms. Once
        // Agree has committed true, every later launch takes the routing branch instead.
        boolean agreed = sharedPreferences.getBoolean("agreed", false);
        if(!agreed){
            acceptTerms();
        }else{
            // getCurrentUser() returns the user Parse cached on the device at an earlier login, so
            // a returning user skips sign-in and goes straight to AdActivity.
            if (ParseUser.getCurrentUser() != null) {
                // Fetching the user from the server before the callback reads "updated" means the
                // one-time upload checks the server's flag, not an older local copy.
                ParseUser.getCurrentUser().fetchInBackground(uploadLocalScoreOnce);
                Intent adActivity = new Intent(getApplicationContext(),AdActivity.class);
                startActivity(adActivity);
                // finish() right after startActivity keeps this activity out of the back stack
                // behind AdActivity.
                finish();
            }else {
                // No cached user means the user still has to sign in or register.
                Intent loginActivity = new Intent(getApplicationContext(),SignActivity.class);
                startActivity(loginActivity);
                finish();

            }
        }



    }

    /**
     * Reads the first object of the Config class in the background and compares its "version" with
     * Version: a greater value opens UpdateActivity, otherwise SignActivity opens, and either way
     * this screen finishes. Example: version 3 against 1 opens UpdateActivity, while version 1
     * opens SignActivity. If the query fails or finds no object, the callback receives null and
     * starts neither screen, so the user stays here.
     */
    private void checkVersionUpdate() {
        ParseQuery<ParseObject> query = new ParseQuery<>("Config");
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject object, ParseException e) {
                // The exception is not inspected; a null object, from an error or an empty class,
                // is the only failure case handled, and it starts nothing.
                if (object != null) {
                    // The comparison is strictly greater, so a server version equal to Version
                    // counts as current.
                    if( object.getInt("version") > Version){
                        startActivity(new Intent(getApplicationContext() , UpdateActivity.class));
                        finish();
                    }else{
                        startActivity(new Intent(getApplicationContext() , SignActivity.class));
                        finish();
                    }
                }
            }
        });

    }


    /**
     * Dispatches on the clicked view's id. Only the Google sign-in button is registered, so any
     * other id reaching here matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_button:
                signIn();
                break;
        }
    }

    /**
     * Request code 1 is the one signIn passes to startActivityForResult, so only the Google
     * picker's result is decoded here. resultCode is not checked, because
     * getSignedInAccountFromIntent reports a cancelled or failed sign-in as a failed task, and
     * handleSignInResult turns that into the error toast.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 1) {
            final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        }
        // Calling super for every request code, after the sign-in handling, lets the support
        // library deliver results that belong to fragments hosted by this activity.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Opens the Google account picker. Its result comes back to onActivityResult under request
     * code 1, so the code here and the check there must stay equal.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 1);
    }

    /**
     * getResult(ApiException.class) returns the account when the task succeeded and throws
     * ApiException when it failed or was cancelled. On success the display name and email become
     * "name" and "mail" extras for SignUpActivity and this screen finishes; on failure the screen
     * stays so the user can try again.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Bundle extras = new Bundle();
            // getDisplayName() can return null when the account has no profile name, in which case
            // the "name" extra holds null.
            extras.putString("name" , account.getDisplayName());
            // The email is filled in because the sign-in options built in onCreate called
            // requestEmail.
            extras.putString("mail" , account.getEmail());
            Intent signUpIntent = new Intent(getApplicationContext() , SignUpActivity.class);
            signUpIntent.putExtras(extras);
            startActivity(signUpIntent);
            // Finishing after a successful Google sign-in means back from SignUpActivity does not
            // return to this screen.
            finish();
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("LogRokda", "signInResult:failed code=" + e.getStatusCode());
            // Only the status code is logged, under the LogRokda tag; the user sees a generic
            // short toast, and the Google button stays visible for another attempt.
            Toast.makeText(this, "Error Occured", Toast.LENGTH_SHORT).show();
        }
    }


}
