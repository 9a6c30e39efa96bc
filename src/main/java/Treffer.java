/**
 * A dart hit as a field value with a multiplier, turned into a score and a short label. It also
 * carries a draw flag and an angle offset that the board painter reads.
 */
public class Treffer {
    
private String TAG= Treffer.class.getName()+": ";
private int value=0;
private int faktor=1;
/**
 * Mirror of value and faktor. The constructor and both setters rebuild it, while setTreffer
 * replaces it without changing them.
 */
private Paar treffer= new Paar(value, faktor);
private boolean zeichnen=false;
private int versatz=0;

    public Treffer(){

    }
    
    public Treffer(int value, int faktor){
        this.value=value;
        this.faktor=faktor;        
        treffer= new Paar(value, faktor);
    }
    
    public boolean gleich(Treffer t){            
        if(value==t.getValue()&& faktor==t.getFaktor() ){
            return true;
        }
        return false;
    }
    
    /**
     * Values up to 20 score value times faktor, e.g. triple 19 gives 57. Anything higher counts as
     * bull: 25, or 50 when faktor exceeds 1.
     */
    public int getPunkte(){
        int punkte=0;
        if(value<=20){
            punkte=value*faktor;
        }else{
            punkte=25;
            if(faktor>1){
                punkte=50;
            }        
            
        }
        return punkte;
    }
    
public void anzeigen(){
    System.out.println(this.ausgeben());
    
}


/**
 * Prefixes d for double and t for triple, and bull becomes 25 or 50. A faktor of 0 or below yields
 * an empty string, as for a miss.
 */
public String ausgeben(){
String s="";
    if(faktor>0){
        if(value<=20){
            if(faktor==2){
                s=s+"d";
            }
            if(faktor==3){
                s=s+"t";
            }
            s=s+value;        
        }else{
            s="25";
            if(faktor>1){
                s="50";
            }
        }
    }
        return s;
    
}

    public int getValue() {
        return value;
    }

   
    public void setValue(int value) {
        this.value = value;
        treffer = new Paar(value, faktor);
    }

    
    public int getFaktor() {
        return faktor;
    }

    
    public void setFaktor(int faktor) {
        this.faktor = faktor;
        treffer = new Paar(value, faktor);
    }
    

    public Paar getTreffer() {
        return treffer;
    }
   
    public void setTreffer(Paar treffer) {
        this.treffer = treffer;
        
    }
    
    public boolean isZeichnen() {
        return zeichnen;
    }


    public void setZeichnen(boolean zeichnen) {
        this.zeichnen = zeichnen;
    }

    public int getVersatz() {
        return versatz;
    }
 
    public void setVersatz(int versatz) {
        this.versatz = versatz;
    }      
   

}
