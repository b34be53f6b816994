/*
 * Shows an about screen with the app version and clickable entries for web pages, email and going
 * back. onCreateView inflates the layout, binds the views through findViews, attaches one click
 * listener per entry and fills in the version from the package manager.
 */
package com.solrivik.fruitsandvegetable.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrivik.fruitsandvegetable.R;
import com.solrivik.fruitsandvegetable.utilty.Utility;

public class AboutFragment extends Fragment {

    TextView       versionTextView;
    TextView       mailTextView;
    TextView       privacyTextView;
    TextView       websiteTextView;
    RelativeLayout backRlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // findViews must run first, because every listener below and the version text use the
        // fields it sets.
        findViews(view);
        // Each of the two web entries opens a fixed page through Utility.openBrowser, using the
        // current activity.
        privacyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.openBrowser( getActivity() , "http://www.app-site.example/apppolicy/english_fruits_and_vegetables_privacy.html");
            }
        });
        websiteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.openBrowser( getActivity() , "http://www.app-site.example");
            }
        });
        mailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                // The address is whatever text the mail view shows at the moment of the click.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + mailTextView.getText().toString()));
                startActivity(Intent.createChooser(intent, "Send Email"));
            }
        });

        backRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popBackStackImmediate pops the top back-stack entry at once; the null check
                // skips this when the fragment is no longer attached.
                if (getActivity() != null)
                {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }

            }
        });
        // If the package lookup fails, the exception is only printed and the version view keeps
        // the text from the layout.
        try {
            if (getActivity() != null) {
                String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                versionTextView.setText("Version " + version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void findViews(View view) {
        versionTextView = view.findViewById(R.id.version_txt);
        mailTextView = view.findViewById(R.id.mail_txt);
        privacyTextView = view.findViewById(R.id.privacy_txt);
        websiteTextView = view.findViewById(R.id.website_txt);
        backRlayout = view.findViewById(R.id.back_rlayout);
    }
}
