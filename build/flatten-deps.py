#!/usr/bin/env python3
"""Regenerates the flattened dependency list of pom.xml (between the FLAT-DEPS markers).

Maven can't resolve the AndroidX / Kotlin Multiplatform graph from POMs alone (Gradle module
metadata, AAR-only artifacts), so this walks the Gradle .module files the way Gradle would: the
android (else jvm) runtime variant of each module, "available-at" redirects, highest version wins,
constraints only for modules in the graph. Artifacts are fetched with `mvn dependency:get`.
Not run by the build; run it by hand after changing a root below:  python3 build/flatten-deps.py
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser("~/.m2/repository")
MAIN = [
    "androidx.compose.runtime:runtime:1.9.4", "androidx.compose.ui:ui:1.9.4",
    "androidx.compose.foundation:foundation:1.9.4", "androidx.compose.animation:animation:1.9.4",
    "androidx.compose.material3:material3:1.4.0", "androidx.compose.material:material-icons-extended:1.7.8",
    "androidx.activity:activity-compose:1.10.1", "androidx.lifecycle:lifecycle-viewmodel:2.9.4",
    "androidx.lifecycle:lifecycle-runtime-compose:2.9.4", "androidx.core:core-ktx:1.15.0",
    "androidx.work:work-runtime:2.9.1",
    "org.jetbrains.compose.components:components-resources-android:1.9.3",
    "io.ktor:ktor-client-core:3.3.1", "io.ktor:ktor-client-okhttp:3.3.1",
    "org.jetbrains.kotlinx:kotlinx-serialization-json:1.9.0",
    "org.jetbrains.kotlinx:kotlinx-datetime:0.7.1-0.6.x-compat",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2",
]
TEST = [
    "androidx.compose.ui:ui-test-junit4-android:1.9.3", "androidx.compose.ui:ui-test-manifest:1.9.3",
    "io.ktor:ktor-client-mock:3.3.1", "androidx.work:work-testing:2.9.1",
    "org.jetbrains.kotlinx:kotlinx-coroutines-test:1.10.2",
]
# Supplied otherwise (Robolectric brings its own JUnit / android-all).
SKIP = {"junit:junit", "org.hamcrest:hamcrest-core", "org.hamcrest:hamcrest-library"}


def vkey(v):
    parts = re.split(r"[.\-+]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0.5, "rc": 0.8}.get(re.sub(r"\d+", "", p).lower(), 1)
            num = re.sub(r"\D", "", p)
            out.append((rank, int(num) if num else 0, p))
    return out + [(1.5, 0, "")]


def path(g, a, v, ext):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.{ext}")


fetched, unserved = set(), set()


def fetch(coords, ext):
    todo = [c for c in coords if not os.path.exists(path(*c, ext)) and (c, ext) not in fetched]
    fetched.update((c, ext) for c in todo)
    with ThreadPoolExecutor(8) as pool:
        list(pool.map(lambda c: subprocess.run(
            ["mvn", "-B", "-ntp", "dependency:get", f"-Dartifact={c[0]}:{c[1]}:{c[2]}:{ext}", "-Dtransitive=false"],
            stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd="/"), todo))
    for c in todo:  # parallel runs sometimes trip over each other: retry what is still missing
        if not os.path.exists(path(*c, ext)):
            subprocess.run(["mvn", "-B", "-ntp", "dependency:get", f"-Dartifact={c[0]}:{c[1]}:{c[2]}:{ext}",
                            "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd="/")


def describe(g, a, v):
    """(artifact coords or None, type, [(g,a,version)], [(g,a,version)] constraints)"""
    mod = path(g, a, v, "module")
    if not os.path.exists(mod):
        fetch([(g, a, v)], "module")
    if os.path.exists(mod):
        d = json.load(open(mod))
        best, score = None, -1
        for var in d.get("variants", []):
            at = var.get("attributes", {})
            if at.get("org.gradle.category", "library") != "library":
                continue
            s = {"java-runtime": 4, "java-api": 2}.get(at.get("org.gradle.usage"), 0)
            plat = at.get("org.jetbrains.kotlin.platform.type")
            s += {"androidJvm": 20, "jvm": 10, None: 8}.get(plat, -100)
            if at.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
                s -= 50
            if s > score:
                best, score = var, s
        if best is None:
            return None, None, [], []
        if "available-at" in best:
            t = best["available-at"]
            return ("redirect", (t["group"], t["module"], t["version"])), None, [], []
        deps = [(x["group"], x["module"], ver(x)) for x in best.get("dependencies", []) if ver(x)]
        cons = [(x["group"], x["module"], ver(x)) for x in best.get("dependencyConstraints", []) if ver(x)]
        files = [f["url"] for f in best.get("files", [])]
        typ = files[0].rsplit(".", 1)[1] if files else None
        return ("self", (g, a, v)), typ, deps, cons
    pom = path(g, a, v, "pom")
    fetch([(g, a, v)], "pom")
    ns = "{http://maven.apache.org/POM/4.0.0}"
    if not os.path.exists(pom):
        unserved.add((g, a, v))
        return None, None, [], []
    root = ET.parse(pom).getroot()
    pack = (root.findtext(ns + "packaging") or "jar").replace("bundle", "jar")
    deps = []
    for dep in root.findall(f"{ns}dependencies/{ns}dependency"):
        if dep.findtext(ns + "scope") in ("test", "provided", "system") or dep.findtext(ns + "optional") == "true":
            continue
        dv = dep.findtext(ns + "version") or ""
        if dv and "$" not in dv:
            deps.append((dep.findtext(ns + "groupId"), dep.findtext(ns + "artifactId"), dv.strip("[]()").split(",")[0]))
    return ("self", (g, a, v)), pack, deps, []


def ver(x):
    v = x.get("version", {})
    return v.get("strictly") or v.get("requires") or v.get("prefers")


def resolve(roots):
    chosen = {}
    for _ in range(30):
        requests, seen, order = {}, set(), []
        queue = [tuple(r.split(":")) for r in roots]
        for g, a, v in queue:
            requests.setdefault((g, a), []).append(v)
        constraints = {}
        while queue:
            if not any(os.path.exists(path(*q[:2], chosen.get(q[:2], q[2]), "module")) for q in queue[:1]):
                fetch([(q[0], q[1], chosen.get(q[:2], q[2])) for q in queue], "module")
            g, a, v = queue.pop(0)
            v = chosen.get((g, a), v)
            if (g, a) in seen or f"{g}:{a}" in SKIP:
                continue
            seen.add((g, a))
            kind, typ, deps, cons = describe(g, a, v)
            if kind is None:
                continue
            if kind[0] == "redirect":
                deps = [kind[1]]
            elif typ in ("jar", "aar"):  # metadata-only and BOM modules carry no classes
                order.append((g, a, typ))
            for c in cons:
                constraints.setdefault(c[:2], []).append(c[2])
            for d in deps:
                requests.setdefault(d[:2], []).append(d[2])
                queue.append(d)
        new = {}
        for k, vs in requests.items():
            vs = vs + [c for c in constraints.get(k, []) if k in seen]
            new[k] = max([v for v in vs if (*k, v) not in unserved] or vs, key=vkey)
        if new == chosen and not any((g, a, chosen[(g, a)]) in unserved for g, a, _ in order):
            return [(g, a, chosen[(g, a)], t) for g, a, t in order]
        chosen = new
    sys.exit("no fixpoint")


def xml(rows, scope):
    out = []
    for g, a, v, t in sorted(rows):
        extra = "" if t == "jar" else f"<type>{t}</type>"
        sc = "" if scope == "compile" else f"<scope>{scope}</scope>"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"{extra}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    return out


main = resolve(MAIN)
both = resolve(MAIN + TEST)
names = {(g, a) for g, a, _, _ in main}
main_v = {(g, a): v for g, a, v, _ in both}
main = [(g, a, main_v[(g, a)], t) for g, a, _, t in main]
test = [r for r in both if (r[0], r[1]) not in names]
lines = ["    <!-- FLAT-DEPS start: generated by build/flatten-deps.py -->"] + xml(main, "compile") + xml(test, "test") + \
        ["    <!-- FLAT-DEPS end -->"]
pom = open("pom.xml").read()
pom = re.sub(r"    <!-- FLAT-DEPS start.*?FLAT-DEPS end -->", lambda m: "\n".join(lines), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(main)} main, {len(test)} test artifacts")
