// Stand-in for the GeYan one-click-login SDK (not served by any registry): auth-page theme.
// Only the members that are read are here; a default Builder gives a plain theme.
package com.bratanix.cta;

import android.graphics.Color;
import android.graphics.Typeface;

public class ELoginThemeConfig {
    private final Builder builder;

    public ELoginThemeConfig(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        private boolean useNormalWebActivity = true;
        private int clauseColor = Color.BLUE;
        private Typeface privacyClauseTextViewTypeface;
        private Typeface privacyClauseBaseTextViewTypeface;
        private String[] clauseTextStrings;
        private String privacyTextViewTv1 = "";
        private String privacyTextViewTv2 = "";
        private String privacyTextViewTv3 = "";
        private String privacyTextViewTv4 = "";
        private String clause_name = "";
        private String clause_url = "";
        private String clause_name_two = "";
        private String clause_url_two = "";
        private String clause_name_three = "";
        private String clause_url_three = "";

        public ELoginThemeConfig build() {
            return new ELoginThemeConfig(this);
        }

        public boolean isUseNormalWebActivity() {
            return useNormalWebActivity;
        }

        public int getClauseColor() {
            return clauseColor;
        }

        public Typeface getPrivacyClauseTextViewTypeface() {
            return privacyClauseTextViewTypeface;
        }

        public Typeface getPrivacyClauseBaseTextViewTypeface() {
            return privacyClauseBaseTextViewTypeface;
        }

        public String[] getClauseTextStrings() {
            return clauseTextStrings;
        }

        public String getPrivacyTextViewTv1() {
            return privacyTextViewTv1;
        }

        public String getPrivacyTextViewTv2() {
            return privacyTextViewTv2;
        }

        public String getPrivacyTextViewTv3() {
            return privacyTextViewTv3;
        }

        public String getPrivacyTextViewTv4() {
            return privacyTextViewTv4;
        }

        public String getClause_name() {
            return clause_name;
        }

        public String getClause_url() {
            return clause_url;
        }

        public String getClause_name_two() {
            return clause_name_two;
        }

        public String getClause_url_two() {
            return clause_url_two;
        }

        public String getClause_name_three() {
            return clause_name_three;
        }

        public String getClause_url_three() {
            return clause_url_three;
        }
    }
}
