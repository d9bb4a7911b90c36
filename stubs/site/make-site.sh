#!/bin/bash
# Builds the stand-in site (stubs/site/SiteServer.java serves it) into OUT (default target/site):
# keys and certificates (keytool), small signed APKs (aapt, zipalign, apksigner), www/ from the
# templates in stubs/site/www with the files' real checksums filled in, the TLS trust store and the
# hosts file the JVM is given. Needs: aapt android-framework-res apksigner zipalign, a JDK.
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=${1:-target/site}
STAMP=$OUT/hosts
# Up to date: nothing under stubs/site changed since the last run.
if [ -f "$STAMP" ] && [ -z "$(find "$HERE" -newer "$STAMP" -print -quit)" ]; then exit 0; fi
rm -rf "$OUT"; mkdir -p "$OUT/build" "$OUT/www"
OUT=$(cd "$OUT" && pwd)
B=$OUT/build
PW=changeit

key() { # keystore dname [extension]
  keytool -genkeypair -keystore "$B/$1.p12" -storetype PKCS12 -storepass $PW -alias "$1" -keyalg RSA \
    -keysize 2048 -validity 36500 -dname "$2" ${3:+-ext "$3"} 2>/dev/null
  keytool -exportcert -keystore "$B/$1.p12" -storepass $PW -alias "$1" -file "$B/$1.cer" >/dev/null 2>&1
}
key vendor "CN=Vendor, EMAILADDRESS=release@vendor.example, O=Vendor" SAN=email:release@vendor.example
key other "CN=Other Developer, EMAILADDRESS=dev@other.example, O=Other" SAN=email:dev@other.example
key server "CN=www.sample-store.example, O=Stand-in site" SAN=dns:www.sample-store.example,dns:www.catalog.example
cp "$B/server.p12" "$OUT/server.p12"
keytool -importcert -noprompt -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass $PW \
  -alias site -file "$B/server.cer" 2>/dev/null
echo "127.0.0.1 localhost www.sample-store.example www.catalog.example" > "$B/hosts"

apk() { # file package versionCode versionName minSdk signer
  mkdir -p "$B/$2"
  cat > "$B/$2/AndroidManifest.xml" <<XML
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$2"
    android:versionCode="$3" android:versionName="$4">
  <uses-sdk android:minSdkVersion="$5" android:targetSdkVersion="34"/>
  <uses-permission android:name="android.permission.INTERNET"/>
  <application android:label="$2" android:hasCode="false"/>
</manifest>
XML
  aapt package -f -M "$B/$2/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -F "$B/$2/raw.apk"
  zipalign -f 4 "$B/$2/raw.apk" "$B/$2/aligned.apk"
  mkdir -p "$OUT/www/apk"
  apksigner sign --ks "$B/$6.p12" --ks-pass pass:$PW --v1-signing-enabled true --v2-signing-enabled true --v3-signing-enabled false \
    --out "$OUT/www/apk/$1" "$B/$2/aligned.apk"
  rm -f "$OUT/www/apk/$1.idsig"
}
apk hello-1.2.apk example.vendor.hello 3 1.2 24 vendor
apk notes-2.0.apk example.other.notes 7 2.0 24 other

sha() { sha256sum "$1" | cut -d' ' -f1; }
cp -r "$HERE/www/." "$OUT/www/"
for f in $(find "$OUT/www" -name '*.html' -o -name '*.json'); do
  sed -i -e "s/@HELLO_SHA256@/$(sha "$OUT/www/apk/hello-1.2.apk")/g" \
         -e "s/@NOTES_SHA256@/$(sha "$OUT/www/apk/notes-2.0.apk")/g" \
         -e "s/@VENDOR_SIGNER_SHA256@/$(sha "$B/vendor.cer")/g" "$f"
done
mv "$B/hosts" "$STAMP"
