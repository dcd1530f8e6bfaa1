# Called by pom.xml: AAR classes into target/ax; R and target/resources.ap_ by aapt.
set -e
cd target && rm -rf aars ax gen && mkdir ax gen
S= P=
for a in aar/*.aar; do
  d=aars/$(basename $a .aar)
  python3 -m zipfile -e $a $d
  [ -f $d/classes.jar ] && python3 -m zipfile -e $d/classes.jar ax
  [ -d $d/res ] || continue
  sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true
  S="$S -S $d/res" P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --extra-packages ${P#:} -J gen -F resources.ap_
javac -nowarn -d ax $(find gen -name R.java)
