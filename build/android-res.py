#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the classes of the Android libraries (AARs) in
target/classes, merges their manifests' components into the app's, hands their res/ with the
app's to Debian's aapt, which writes R for the app and each library package and the resource APK
that Robolectric reads.
Usage: android-res.py <project dir> <target dir>"""
import glob
import io
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'norsaria.companyuser.mobileapp'

base, target = sys.argv[1:3]
classes = os.path.join(target, 'classes')
res_root = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
ET.register_namespace('android', ANDROID[1:-1])
ET.register_namespace('tools', TOOLS[1:-1])
app_manifest = ET.parse(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
manifest = os.path.join(target, 'AndroidManifest.xml')
stamp = os.path.join(target, 'aars', '.extracted')
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
fresh = not os.path.exists(stamp) or any(os.path.getmtime(a) > os.path.getmtime(stamp) for a in aars)


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.startswith('META-INF/versions/') or entry == 'module-info.class':
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))


def merge_manifest(text):
    # what the Android build's manifest merger does for these libraries: their permissions and
    # application components join the app's; elements of the same name merge their children
    lib = ET.fromstring(text.replace('${applicationId}', APP_PACKAGE))
    root = app_manifest.getroot()
    names = {(e.tag, e.get(ANDROID + 'name')) for e in root}
    for e in lib.findall('permission') + lib.findall('uses-permission'):
        if (e.tag, e.get(ANDROID + 'name')) not in names:
            root.insert(1, e)
            names.add((e.tag, e.get(ANDROID + 'name')))
    application = root.find('application')
    for e in lib.findall('application/*'):
        for key in [k for k in e.attrib if k.startswith(TOOLS)]:
            del e.attrib[key]
        same = [a for a in application if a.tag == e.tag and a.get(ANDROID + 'name') == e.get(ANDROID + 'name')]
        if same:
            same[0].extend(c for c in e if (c.tag, c.get(ANDROID + 'name')) not in {(o.tag, o.get(ANDROID + 'name')) for o in same[0]})
        else:
            application.append(e)


def fix_res(data):
    # aapt v1 knows ids only as <item type="id">
    data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item name="\1" type="id"/>', data)
    # aapt links against API 29's framework, which has no android:lStar (API 31): the libraries'
    # declarations of it become their own attribute of the same R name, uses of it are dropped.
    data = data.replace(b'<attr name="android:lStar"/>', b'<attr format="float" name="android_lStar"/>')
    return re.sub(rb'\s+android:lStar="[^"]*"', b'', data)


res_dirs, packages = [], []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        text = z.read('AndroidManifest.xml').decode()
        package = re.search(r'package="([^"]+)"', text).group(1)
        merge_manifest(text)
        has_res = False
        for entry in z.namelist():
            if fresh and (entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar'))):
                unjar(z.read(entry))
            elif entry.startswith('res/') and not entry.endswith('/'):
                has_res = True
                if fresh:
                    out = os.path.join(res_root, name, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(fix_res(z.read(entry)))
    if has_res:
        res_dirs.append(os.path.join(res_root, name, 'res'))
        if package != APP_PACKAGE and package not in packages:
            packages.append(package)
open(stamp, 'w').close()
app_manifest.write(manifest, encoding='utf-8', xml_declaration=True)

os.makedirs(gen, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest,
           '-S', os.path.join(base, 'src', 'main', 'res')]
for d in res_dirs:
    command += ['-S', d]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    command += ['-A', assets]
command += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'resources.ap_')]
if subprocess.run(command).returncode:
    sys.exit('aapt failed')

config = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (manifest, os.path.join(target, 'resources.ap_'), APP_PACKAGE))
