# Run by antrun with the ':'-separated AARs: puts their classes in target/classes; aapt makes R (app and
# AAR packages) and target/app.apk; javac compiles R. aapt v1 knows no <id name=".."/>, nor android:lStar.
set -e
IFS=:; set -- $1; unset IFS
cd target; mkdir -p aar gen classes
S= X=
for a; do
 d=aar/$(basename $a .aar); mkdir -p $d; (cd $d; jar xf $a); (cd classes; jar xf ../$d/classes.jar)
 if [ -d $d/res ]; then S="$S -S $d/res"; find $d/res -path '*/values*.xml' -exec sed -i 's/<id name/<item type="id" name/;s/"android:lStar"/"lStar" format="float"/' {} +; fi
 X=$X:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
aapt package -f -m -J gen -F app.apk -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages ${X#:}
find gen -name R.java -exec sed -i 's/ColorStateListItem_lStar/ColorStateListItem_android_lStar/' {} +
javac -nowarn -d classes $(find gen -name '*.java')
