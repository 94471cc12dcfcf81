# Puts the classes of the AARs that Maven copied to target/aar on the class path (test-scope ones
# in the test classes), makes R.java and the resource apk with aapt, and tells Robolectric where
# they are.
set -e
cd target
res=; mkdir -p x
for f in aar/*.aar; do
  n=x/$(basename $f .aar)
  unzip -qo $f -d $n
  case $f in aar/androidx.*) out=test-classes;; *) out=classes;; esac
  if [ -f $n/classes.jar ]; then unzip -qo $n/classes.jar -d $out; fi
  if [ -d $n/res ]; then res="$res -S $n/res"; fi
done
mkdir -p gen test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.melrino.Bison_TvGuide\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.apk" > test-classes/com/android/tools/test_config.properties
