#!/bin/sh
# Run by the build: packages the manifest and src/main/res into target/app.ap_ with every id
# as R.java gives it, and unpacks the classes of androidx.test:monitor ($2, an AAR) for the tests.
# $1 is the android-all jar, which holds the framework's resources.
set -e
mkdir -p target/public/values
awk 'BEGIN { print "<resources>" }
  /class [a-z]+ \{/ { type = $5 }
  / int / { sub(/;/, "", $6); if (type == "style") gsub(/_/, ".", $4)
    print "  <public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/norbelix/startup/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I "$1" -F target/app.ap_
unzip -oq "$2" classes.jar -d target/monitor
